/*
 * Runs a single AMap location request while a bouncing pin and two fading rings play. When a fix
 * with a non-empty city arrives, the city goes to CityHelper at once and the success card replaces
 * the searching card. One second later the city is saved to SharedPreferences and RTWidget, the
 * "location" event is posted on the shared bus, and the activity finishes. A failed fix leaves the
 * animation running until the user cancels. onDestroy stops and releases the client and drops the
 * animation and listener fields.
 */
package com.jalbedor.city.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.SPStaticUtils;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.city.event.EventBus;
import com.jalbedor.city.run.RTWidget;
import com.jalbedor.weather.R;
import com.jalbedor.weather.data.helper.CityHelper;

import java.lang.ref.WeakReference;

//定位执行动画的Activity
public class LocationActivity extends Activity {
    /**
     * locationing shows while searching; location_success_viewgp replaces it once a city is found.
     */
    CardView location_success_viewgp, locationing;
    TextView location_city;
    ImageView location_flag, small_circle, big_circle;
    Button location_cancle;
    private TranslateAnimation mTranslateLocationFlagAnim;
    private AlphaAnimation mAlphaSmlCircleAnim;
    private AlphaAnimation mAlphaBigCircleAnim;
    private NIULocationListener mNIULocationListener;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.location_activity_layout);
        findView();
        initAnimation();

        startAnimation();

        location_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationActivity.this.finish();
            }
        });
        doLocation();
        // Restarts the three animations already started above, after the location request is under
        // way.
        startAnimation();

    }


    private void findView() {
        location_success_viewgp = findViewById(R.id.location_success_viewgp);
        location_city = findViewById(R.id.location_city);
        locationing = findViewById(R.id.locationing);
        location_flag = findViewById(R.id.location_flag);
        big_circle = findViewById(R.id.big_circle);
        small_circle = findViewById(R.id.small_circle);
        location_cancle = findViewById(R.id.location_cancle);
    }


    private void initAnimation() {

        //小波纹的动画
        mAlphaSmlCircleAnim = new AlphaAnimation(0.9f, 0.0f);
        // Each ring fades from 0.9 to fully transparent in 1000 ms and repeats without end.
        mAlphaSmlCircleAnim.setDuration(1000);
        mAlphaSmlCircleAnim.setRepeatCount(Animation.INFINITE);

        //大波纹的动画
        mAlphaBigCircleAnim = new AlphaAnimation(0.9f, 0.0f);
        mAlphaBigCircleAnim.setDuration(1000);
        mAlphaBigCircleAnim.setRepeatCount(Animation.INFINITE);

        //大波纹延迟启动，与小波纹错开
        mAlphaBigCircleAnim.setStartOffset(100);

        //跳动的定位标志
        mTranslateLocationFlagAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, 0.5f);
        // The pin moves down by half its own height and, with REVERSE repeats, back up, each leg
        // taking 1000 ms. A 40 px pin travels 20 px.
        mTranslateLocationFlagAnim.setDuration(1000);
        mTranslateLocationFlagAnim.setRepeatCount(Animation.INFINITE);
        mTranslateLocationFlagAnim.setRepeatMode(Animation.REVERSE);
    }

    private void doLocation() {
        mLocationClient = new AMapLocationClient(this.getApplicationContext());
        mNIULocationListener = new NIULocationListener(LocationActivity.this);
        mLocationClient.setLocationListener(mNIULocationListener);
        mLocationOption = new AMapLocationClientOption();
        // The client takes one fix and then stops. The address is requested because the city name
        // comes from it, and the HTTP timeout is 5000 ms.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setHttpTimeOut(5000);
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(mLocationOption);
        }
        // Stopping first clears any request already running before the new one starts.
        mLocationClient.stopLocation();
        mLocationClient.startLocation();
    }
    static class NIULocationListener implements AMapLocationListener {
        /**
         * Weak, so a pending callback or the one-second Handler task does not keep a closed
         * activity alive; each use checks that it is still there.
         */
        WeakReference<LocationActivity> reference;

        public NIULocationListener(LocationActivity activity) {
            reference=new WeakReference<>(activity);
        }



        @Override
        public void onLocationChanged(AMapLocation loc) {
            try {

                if (reference != null && reference.get() != null)
                    if (loc != null ) {
                        // Only error code 0 with a non-empty city counts. Any other result is
                        // ignored and the searching card stays.
                        if(loc.getErrorCode()==0) {
                            final String city = loc.getCity();
                            if (!TextUtils.isEmpty(city)) {
                                // Stored before the delay, so CityHelper holds the city even if
                                // the user cancels during that second.
                                CityHelper.getInstance().setLocationCity(city);

                                    reference.get().location_city.setText(city);
                                    reference.get().locationing.setVisibility(View.GONE);
                                    reference.get().stopAnimation();
                                    reference.get().location_success_viewgp.setVisibility(View.VISIBLE);

                                // The success view stays visible for one second. The reference is
                                // checked again, and if the activity is gone or was cancelled
                                // (finishing) none of the later saves, the event or finish happen.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (reference != null && reference.get() != null && !reference.get().isFinishing()) {
                                            ApiUtils.report("load_main_account_location");
                                            // The city is also stored under the current_city
                                            // preference key and as the RTWidget city.
                                            SPStaticUtils.put("current_city", city);
                                            // CityActivity.onEvent reacts to this string by hiding
                                            // its locate row and adding the city.
                                            EventBus.getDefault().post("location");
                                            new RTWidget().putCity(city);
                                            reference.get().finish();
                                        }
                                    }
                                }, 1000);

                            }
                        }
                    }
            }catch (Exception ignore){

            }
        }
    }
    private void startAnimation() {

        // location_flag stands for all three views: if it was not found, neither method touches
        // any of them.
        if (null == location_flag) {
            return;
        } else {
            this.location_flag.startAnimation(mTranslateLocationFlagAnim);
            this.small_circle.startAnimation(mAlphaSmlCircleAnim);
            this.big_circle.startAnimation(mAlphaBigCircleAnim);
        }
    }

    private void stopAnimation() {
        if (null == location_flag) {
            return;
        } else {
            location_flag.clearAnimation();
            small_circle.clearAnimation();
            big_circle.clearAnimation();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopAnimation();
        // Stops a request still running, for example when the user cancels before a fix.
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stopLocation();
        }
        // Releases the client itself, whether or not it was still running.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        // Drops the references so the destroyed activity holds no client, listener or animations.
        mNIULocationListener =null;
        mLocationOption =null;
        mLocationClient =null;
        mAlphaSmlCircleAnim =null;
        mAlphaBigCircleAnim =null;
        mTranslateLocationFlagAnim =null;
    }
}
