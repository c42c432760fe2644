/*
 * Home screen of the calendar app, with three tabs (calendar, almanac and a video page) shown one
 * at a time in mContentFrame, and an overlay for sharing almanac images. onCreate asks for the
 * location permissions, and the views, fragments and delayed CalendarService start are built in
 * requestPermissions once the request no longer needs asking. Other screens drive it through
 * EventBus strings: "shareAlmanac" plus a file path opens the share overlay, and "1" or "2"
 * switches tabs. The static SplashActivityLifecycleCallBack.showAd flag, raised on a hot start, is
 * consumed here to show one interstitial.
 */
package com.sm.calendar.Home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.peldaria.R;
import com.sm.calendar.almanac.AlmanacFragment;
import com.sm.calendar.base.ui.activity.BaseActivity;
import com.sm.calendar.bean.calendar.AppInfoBean;
import com.sm.calendar.calendar.fragment.CalendarFragment;
import com.sm.calendar.service.CalendarService;
import com.sm.calendar.utils.AppMarketUtil;
import com.sm.calendar.utils.DateUtil;
import com.sm.calendar.utils.SPUtil;
import com.sm.calendar.utils.ShareFileUtils;
import com.sm.calendar.utils.TagUtils;
import com.sm.calendar.video.fragment.VideoFragment;
import com.jalbedor.lib.ad.NewInteractionExpressUtils;
import com.jalbedor.lib.ui.fragment.StatusBarFragment;
import com.jalbedor.lib.ui.splash.SplashActivityLifecycleCallBack;
import com.jalbedor.sm_fl.activity.HomaMainActivity;
import com.tencent.bugly.Bugly;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The CompoundButton listener is implemented with an empty body, so a checked-state change passed
 * to this activity has no effect.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    LinearLayout home_canlendar, home_Hlcanlendar, home_fl,home_video;
    ImageView home_canlendar_img, home_Hlcanlendar_img,home_video_img;
    TextView home_canlendar_text, home_Hlcanlendar_text,home_video_text;
    private List<Fragment> fragmentList = new ArrayList<>();
    CalendarFragment calendarFragment;
    AlmanacFragment almanacFragment;
    StatusBarFragment weatherFragment;
    private FragmentManager mSupportFragmentManager;
    private ImageView iv_share_img, bgcanvas_img;
    private RelativeLayout rl_share_close;
    private LinearLayout ll_share_moment, ll_share_wx, ll_share_qq, ll_share_sina, ll_share;
    public static final int REQUEST_CODES = 1000;
    public static final int REQUEST_CODE_SDCARD_WRITE = 1000;
    private String packageName;
    private String sharePath;
    private ActivityManager activityManager;

    /**
     * Holds this activity statically; onDestroy clears it only while it still points to that
     * instance, so an older HomeActivity being destroyed does not wipe a newer one's reference.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context mContext;

    public interface UpdateWeather {
        void update();
    }

    private UpdateWeather updateWeather;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        mContext = this;
        Bugly.setAppChannel(this, AnalyticsConfig.getChannel(this));
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        activityManager = ((ActivityManager) getSystemService(ACTIVITY_SERVICE));
        packageName = getPackageName();
        requestPermissions();
        EventBus.getDefault().register(this);
        // The flag is cleared right after the interstitial call, so each return from the
        // background yields at most one attempt, whichever of onCreate or onNewIntent sees it
        // first.
        if (SplashActivityLifecycleCallBack.showAd) {
            NewInteractionExpressUtils.showExpressAdByDay(this, false);
            SplashActivityLifecycleCallBack.showAd = false;
        }

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Covers the case where a running instance gets a new intent instead of being created
        // again, so onCreate's check would not run.
        if (SplashActivityLifecycleCallBack.showAd) {
            NewInteractionExpressUtils.showExpressAdByDay(this, false);
            SplashActivityLifecycleCallBack.showAd = false;
        }
    }

    private void initTime() {
        // Launch counter kept in SPUtil under "times", starting at 1; when the value read is a
        // multiple of 3, for example 3, 6 or 9, and DateUtil.isOnOneMonth holds, the app-market
        // page is opened, then the count is stored plus one (3 becomes 4).
        int num = (int) SPUtil.get(this, "times", 1);
        if (num % 3 == 0) {
            if (DateUtil.isOnOneMonth(HomeActivity.this)) {
                AppMarketUtil.goThirdApp(HomeActivity.this);
            }
        }

        Log.e("times", "进来" + num);
        SPUtil.put(this, "times", num + 1);
    }

    private void gothirdApp() {
        AppMarketUtil.openDialog(HomeActivity.this);
    }


    private void initFragment() {
        calendarFragment = CalendarFragment.newInstance();
        almanacFragment = AlmanacFragment.newInstance();
        // Only the top of the Rect is set (20dp converted to pixels); the other three sides stay 0
        // and the whole Rect is handed to StatusBarFragment together with the VideoFragment class.
        Rect rect = new Rect();
        rect.top = SizeUtils.dp2px(20);
        weatherFragment = StatusBarFragment.newInstance(VideoFragment.class, rect);
        // The order of these adds fixes the tab indices that setTab, onClick and the "1"/"2"
        // events use: 0 calendar, 1 almanac, 2 video.
        fragmentList.add(calendarFragment);
        fragmentList.add(almanacFragment);
        fragmentList.add(weatherFragment);
        setTab(0);
    }

    private void initViews() {
        home_canlendar = findViewById(R.id.home_canlendar);
        home_Hlcanlendar = findViewById(R.id.home_Hlcanlendar);
        home_fl = findViewById(R.id.home_fl);
        home_video = findViewById(R.id.home_video);
        home_canlendar_img = findViewById(R.id.home_canlendar_img);
        home_Hlcanlendar_img = findViewById(R.id.home_Hlcanlendar_img);
        home_video_img = findViewById(R.id.home_video_img);
        home_canlendar_text = findViewById(R.id.home_canlendar_text);
        home_Hlcanlendar_text = findViewById(R.id.home_Hlcanlendar_text);
        home_video_text = findViewById(R.id.home_video_text);
        ll_share = findViewById(R.id.ll_share);
        iv_share_img = findViewById(R.id.iv_share_img);
        rl_share_close = findViewById(R.id.rl_share_close);

        bgcanvas_img = findViewById(R.id.bgcanvas_img);
        // Closing hides the same four overlay views that onEvent shows for "shareAlmanac" and
        // onResume hides after a share.
        rl_share_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_share.setVisibility(View.GONE);
                iv_share_img.setVisibility(View.GONE);
                rl_share_close.setVisibility(View.GONE);
                bgcanvas_img.setVisibility(View.GONE);
            }
        });
        // The empty listener makes the dimmed background clickable, so taps on it are consumed
        // instead of reaching the tab views underneath.
        bgcanvas_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        ll_share_moment = findViewById(R.id.ll_share_moment);
        ll_share_wx = findViewById(R.id.ll_share_wx);
        ll_share_sina = findViewById(R.id.ll_share_sina);
        ll_share_qq = findViewById(R.id.ll_share_qq);
        ll_share_moment.setOnClickListener(this);
        ll_share_wx.setOnClickListener(this);
        ll_share_qq.setOnClickListener(this);
        ll_share_sina.setOnClickListener(this);
        findViewById(R.id.home_fl).setOnClickListener(this);
        findViewById(R.id.home_canlendar).setOnClickListener(this);
        findViewById(R.id.home_Hlcanlendar).setOnClickListener(this);
        findViewById(R.id.home_video).setOnClickListener(this);


    }

    public void setTab(int tab) {
        if (mSupportFragmentManager == null) {
            mSupportFragmentManager = getSupportFragmentManager();
        }
        // replace drops the previously shown fragment's view each switch while the fragment
        // objects are reused from fragmentList; tab must be a valid index into that list.
        mSupportFragmentManager.beginTransaction().replace(R.id.mContentFrame, fragmentList.get(tab)).commit();
        // All three tab icons and labels are first reset to the normal look, so only the branch
        // below decides which one shows the theme colour; a tab other than 0, 1 or 2 leaves all
        // three normal.
        home_canlendar_img.setImageResource(R.drawable.like_normal);
        home_Hlcanlendar_img.setImageResource(R.drawable.home_hlcanlendar_img);
        home_video_img.setImageResource(R.drawable.live_normal);
        home_canlendar_text.setTextColor(getResources().getColor(R.color.color_text_gray));
        home_Hlcanlendar_text.setTextColor(getResources().getColor(R.color.color_text_gray));
        home_video_text.setTextColor(getResources().getColor(R.color.color_text_gray));
        if (tab == 0) {
            home_canlendar_img.setImageResource(R.drawable.like_click);
            home_canlendar_text.setTextColor(getResources().getColor(R.color.color_theme));
        } else if (tab == 1) {
            home_Hlcanlendar_img.setImageResource(R.drawable.home_hlcanlendarcilck_img);
            home_Hlcanlendar_text.setTextColor(getResources().getColor(R.color.color_theme));
        } else if (tab == 2) {
            home_video_img.setImageResource(R.drawable.live_click);
            home_video_text.setTextColor(getResources().getColor(R.color.color_theme));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_canlendar:
                setTab(0);
                // Each tab click also reports an event tag through TagUtils; the almanac tab
                // additionally logs "ClickAlmanac" to MobclickAgent before switching.
                TagUtils.tryUp("btn_calender");
                break;
            case R.id.home_Hlcanlendar:
                MobclickAgent.onEvent(this, "ClickAlmanac");
                setTab(1);
                TagUtils.tryUp("btn_almanac");

                break;
            case R.id.home_fl:
                // Opens a separate screen rather than switching tabs, so the current tab stays
                // selected.
                startActivity(new Intent(this, HomaMainActivity.class));
                break;
            case R.id.home_video:
                setTab(2);
                TagUtils.tryUp("btn_weather");

                break;
            case R.id.ll_share_moment:
                TagUtils.tryUp("btn_share_moment_almanac");
                // Each share button sends the image at sharePath to its target app and sets
                // isFromShare, which lets onResume close the overlay when the user comes back.
                ShareFileUtils.shareImageToWeChatFriend(this, sharePath);
                isFromShare = true;
                break;
            case R.id.ll_share_qq:
                TagUtils.tryUp("btn_share_qq_almanac");
                ShareFileUtils.shareImageToQQ(this, sharePath);
                isFromShare = true;
                break;
            case R.id.ll_share_sina:
                TagUtils.tryUp("btn_share_sina_almanac");
                ShareFileUtils.shareImageToWeibo(this, sharePath);
                isFromShare = true;
                break;
            case R.id.ll_share_wx:
                TagUtils.tryUp("btn_share_wx_almanac");
                ShareFileUtils.shareImageToWeChat(this, sharePath);
                isFromShare = true;
                break;
            default:
                break;
        }
    }

    @Override
    public String getName() {
        return "main";
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Coming back from a share target: the flag is reset and the share overlay closed, so it
        // does not stay up after the image was sent.
        if (isFromShare) {
            isFromShare = false;
            ll_share.setVisibility(View.GONE);
            iv_share_img.setVisibility(View.GONE);
            rl_share_close.setVisibility(View.GONE);
            bgcanvas_img.setVisibility(View.GONE);
        }
        // home_fl is only ever made visible here, when the saved "is_open_ad" flag is true; this
        // method never hides it again.
        if (SPStaticUtils.getBoolean("is_open_ad", false))
            findViewById(R.id.home_fl).setVisibility(View.VISIBLE);
    }

    private boolean isInitHttp;
    private boolean permissionsAnswered;

    private void requestPermissions() {
        List<String> permissionList = new ArrayList<>();
        //需要定位权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // Views and fragments are built only here, once both location permissions are granted or
        // the request has been answered; until then the layout has no listeners and the tab
        // fields stay null. Each call that gets this far runs initViews and initFragment again,
        // adding three more fragments to fragmentList.
        if (!permissionList.isEmpty() && !permissionsAnswered) {
            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), 1);
        } else {
            initViews();
            initFragment();

            // After 4 seconds CalendarService is started as a foreground service, and only on
            // Android O or later; on older versions nothing is started here.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(HomeActivity.this, CalendarService.class);
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ContextCompat.startForegroundService(HomeActivity.this, intent);
                    }
                }
            }, 4000);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Re-checks after any answer: if both are now granted the screen is built; after a
        // refusal it is built too, without asking again (which would loop on "don't ask again").
        permissionsAnswered = true;
        // Reached from the system's answer to the request made with code 1 in requestPermissions.
        requestPermissions();
    }

    private Handler mStartSMSDKHandler = new Handler();
    private boolean stop = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mStartSMSDKHandler != null) {
            mStartSMSDKHandler.removeCallbacksAndMessages(null);
        }
        // Balances the register in onCreate so the bus stops delivering onEvent to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        if (mContext == this) {
            mContext = null;
        }
    }


    private String mCtiy;
    private boolean mHasShowDownloadActive = false;

    private AppInfoBean.DataBean mDataBean;

    /**
     * Delivered on the main thread, since the handler changes view visibility and loads the image
     * with Glide.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // The path is the event with every "shareAlmanac" removed, for example
        // "shareAlmanac/sdcard/a.png" gives "/sdcard/a.png"; that file is shown in iv_share_img
        // and later used by the share buttons.
        if (event.contains("shareAlmanac")) {

            sharePath = event.replace("shareAlmanac", "");
            bgcanvas_img.setVisibility(View.VISIBLE);
            ll_share.setVisibility(View.VISIBLE);
            iv_share_img.setVisibility(View.VISIBLE);
            rl_share_close.setVisibility(View.VISIBLE);
            Glide.with(this).load(new File(sharePath)).into(iv_share_img);
        }
        // The tab events must match exactly, unlike the share event, which only needs to contain
        // its marker.
        if (event.equals("1")) {
            setTab(1);
        }
        if (event.equals("2")) {
            setTab(2);
        }

    }

    /**
     * Set by the four share buttons and cleared in onResume after the overlay is hidden.
     */
    private boolean isFromShare = false;


}
