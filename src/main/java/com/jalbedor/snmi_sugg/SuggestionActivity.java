/*
 * Runs a feedback form that posts the typed text and the app's package name to a feedback server.
 * A network error, a reply without code 0 or an unreadable reply counts as failure. The outcome
 * goes to a callback class created from the name given in the intent, and the form closes itself
 * only when that class cannot be created.
 */
package com.jalbedor.snmi_sugg;

import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalbedor.snmi_sugg.Interface.SuggestionInterface;
import com.peldaria.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;

/**
 * Feedback form. Shows the customer-service number from the "kfNumber" extra, sends the text to
 * the feedback server and reports the outcome to a new instance of the SuggestionInterface class
 * named in the "clzName" extra, which decides what the form does next.
 */
public class SuggestionActivity extends AppCompatActivity {

    private static final String URL_FEEDBACK = "http://feedback.example/api/feedback";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion);
        ((TextView) findViewById(R.id.tv_kf_number)).setText("客服电话：" + getIntent().getStringExtra("kfNumber"));
        final EditText content = findViewById(R.id.et_content);
        // Each tap sends a new request with the text as it stands at that moment.
        findViewById(R.id.tv_submit).setOnClickListener(v -> OkHttpUtils.post().url(URL_FEEDBACK)
                .addParams("pkg", getPackageName())
                .addParams("content", content.getText().toString())
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        report(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        boolean success;
                        try {
                            // optInt falls back to -1 when code is absent, so a reply without it
                            // fails; code 0 is the only success.
                            success = new JSONObject(response).optInt("code", -1) == 0;
                        } catch (JSONException e) {
                            success = false;
                        }
                        report(success);
                    }
                }));
    }

    private void report(boolean success) {
        try {
            // Every report creates a new callback instance through its no-argument constructor.
            SuggestionInterface callback = (SuggestionInterface) Class.forName(getIntent().getStringExtra("clzName"))
                    .getDeclaredConstructor().newInstance();
            if (success) {
                callback.doReqSuccessed(this);
            } else {
                callback.doReqFailed(this);
            }
        } catch (Exception e) {
            // A missing extra, an unknown class, a class that is not a SuggestionInterface, or one
            // without a usable no-argument constructor all end up here.
            Log.e("SuggestionActivity", "no callback " + getIntent().getStringExtra("clzName"), e);
            finish();
        }
    }
}
