/*
 * Shows today's almanac card: the lunar date is computed locally at once, and 干支, 宜 and 忌 are
 * filled in when the almanac service answers for today's date. onViewCreated sets day and dayData
 * before it starts the request, and both click handlers read those fields too. A reply is accepted
 * only if it parses with a body and an empty error field. An accepted reply is kept in
 * huangliBean, and the details button stays inactive until then. onDestroyView clears tv_ganzhi,
 * which the response callback checks before writing to the views.
 */
package com.sm.calendar.almanac;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.peldaria.R;
import com.sm.calendar.bean.calendar.NewHuangliBean;
import com.sm.calendar.calendar.activity.HuangliDetilsActivity;
import com.sm.calendar.utils.LunarUtils;
import com.sm.calendar.utils.PhotoUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.Call;

/**
 * The almanac tab: today's lunar date, 干支, 宜 and 忌 from the almanac server. Share renders the
 * card to a picture and posts "shareAlmanac" + its path (HomeActivity shows the share overlay);
 * details opens HuangliDetilsActivity on today with the answer.
 */
public class AlmanacFragment extends Fragment {

    private View ll_almanac;
    private TextView tv_lunar, tv_ganzhi, tv_yi, tv_ji;
    /**
     * Null until a reply is accepted, so openDetails returns early and nothing opens before then.
     */
    private NewHuangliBean huangliBean;
    /**
     * Today as an eight-digit key built from a four-digit year and a zero-padded month and day, so
     * March 5 ends in "0305".
     */
    private String day;
    /**
     * Year, 1-based month and day, unpadded, in that order, so March 5 gives month 3 and day 5.
     */
    private int[] dayData;

    public static AlmanacFragment newInstance() {
        return new AlmanacFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_almanac, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ll_almanac = view.findViewById(R.id.ll_almanac);
        tv_lunar = view.findViewById(R.id.tv_almanac_lunar);
        tv_ganzhi = view.findViewById(R.id.tv_almanac_ganzhi);
        tv_yi = view.findViewById(R.id.tv_almanac_yi);
        tv_ji = view.findViewById(R.id.tv_almanac_ji);
        view.findViewById(R.id.tv_almanac_detail).setOnClickListener(v -> openDetails());
        view.findViewById(R.id.tv_almanac_share).setOnClickListener(v -> share());

        Calendar today = Calendar.getInstance();
        // Locale.ROOT keeps the digits ASCII whatever the device language is, so the key sent to
        // the server keeps one form.
        day = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(today.getTime());
        // Calendar.MONTH is zero-based, so adding 1 turns January's 0 into 1 and matches the month
        // in day.
        dayData = new int[]{today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)};
        // Needs no network, so the lunar line shows even when the request later fails.
        tv_lunar.setText(LunarUtils.oneDay(dayData[0], dayData[1], dayData[2]));
        // Must come after day is set, because the request sends it as the date parameter.
        loadAlmanac();
    }

    private void loadAlmanac() {
        OkHttpUtils.get()
                .url("https://ali-lucky.showapi.com/lucky")
                .addHeader("Authorization", "APPCODE " + "YOUR_APPCODE")
                .addParams("date", day)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the text fields keep their layout text and huangliBean stays
                        // null.
                        Log.d("AlmanacFragment", "almanac not loaded: " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A malformed response makes Gson throw, and the catch below only logs it.
                        try {
                            NewHuangliBean bean = new Gson().fromJson(response, NewHuangliBean.class);
                            // The tv_ganzhi check skips a reply that lands after onDestroyView has
                            // cleared it.
                            if (bean != null && bean.getShowapi_res_body() != null
                                    && TextUtils.isEmpty(bean.getShowapi_res_error()) && tv_ganzhi != null) {
                                // Stored only after the checks pass, so openDetails never passes
                                // on a rejected reply.
                                huangliBean = bean;
                                NewHuangliBean.ShowapiResBodyBean body = bean.getShowapi_res_body();
                                tv_ganzhi.setText(body.getGanzhi());
                                tv_yi.setText(body.getYi());
                                tv_ji.setText(body.getJi());
                            }
                        } catch (Exception e) {
                            Log.d("AlmanacFragment", "almanac not read: " + e.getMessage());
                        }
                    }
                });
    }

    private void openDetails() {
        if (huangliBean == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), HuangliDetilsActivity.class);
        // The details screen gets the padded key, the unpadded int array and the parsed reply
        // under these three extra names.
        intent.putExtra("clickgonglidata", day);
        intent.putExtra("clickdata", dayData);
        intent.putExtra("hb", huangliBean);
        startActivity(intent);
    }

    private void share() {
        try {
            String path = PhotoUtils.getSharePath(PhotoUtils.savefileNameShortTime, "almanac");
            PhotoUtils.saveView(getActivity(), ll_almanac, path, false);
            // The event is one string: the 12-character prefix directly followed by the path, with
            // no separator, so a receiver must strip the prefix to get the path.
            EventBus.getDefault().post("shareAlmanac" + path);
        } catch (Exception e) {
            Log.d("AlmanacFragment", "almanac not shared: " + e.getMessage());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Makes the response callback's null check skip replies for a view that no longer exists.
        tv_ganzhi = null;
    }
}
