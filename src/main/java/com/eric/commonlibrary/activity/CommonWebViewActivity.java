/*
 * Shows a web page: it reads the "url" extra, passes it through ServerSetting.url, loads the
 * result into the WebView with larger text, and the back icon closes the screen.
 */
package com.eric.commonlibrary.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.sm.calendar.http.ServerSetting;

import common.R;

public class CommonWebViewActivity extends Activity {
    private ImageView backButton;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_web_view);

        backButton = findViewById(R.id.iv_back);
        webView = findViewById(R.id.webview_main);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The activity must be started with extras holding "url". Otherwise getExtras() returns
        // null and this line throws.
        String url = getIntent().getExtras().getString("url");

        webView.loadUrl(ServerSetting.url(url));

        WebSettings settings = webView.getSettings();

        settings.setTextSize(WebSettings.TextSize.LARGER);
    }
}
