/*
 * Gathers static helpers used across the weather client: persisting small values and a city list
 * in SharedPreferences, converting between dp and pixels, formatting dates and weekday labels,
 * reading the system 12/24-hour setting, detecting navigation bars and display cutouts, reading
 * package info and assets, and composing share and voice text from raw JSON responses. The only
 * shared state is the SharedPreferences file each caller names and the class lock taken by the
 * synchronized package-info methods. City lists round-trip through createCityJSon and parseCity.
 * isNightTime and getSuitableTimeString both depend on judgeTimeMode. getShareText and
 * getVoiceText call getWeek and use Gson to parse their inputs into the bean classes.
 */
package com.jalbedor.weather.data.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalbedor.weather.data.bean.CityInfoBean;
import com.jalbedor.weather.data.bean.current.NewLiveWeatherBean;
import com.jalbedor.weather.data.bean.multi.daily.NewDailyWeatherBean;
import com.jalbedor.weather.data.bean.multi.daily.daily_del.AirQualityBean;
import com.jalbedor.weather.data.bean.multi.life.CarLimitBean;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields and every member is static, so an instance carries nothing.
 */
public class ToolUtil {

    /**
     * Stores the list as the JSON text built by createCityJSon, so getCityList can read it back
     * with parseCity.
     */
    public static void saveCityList(Context context, String fileName, String key, List<String> cityList) {
        SharedPreferences.Editor edit =
                context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        edit.putString(key, createCityJSon(cityList));

        // commit writes synchronously and its boolean result is dropped, unlike saveData, which
        // uses the asynchronous apply.
        edit.commit();
    }


    /**
     * Returns null when the key is absent or holds an empty string. It returns an empty list when
     * the stored JSON has an empty or unreadable array, so callers must handle both outcomes.
     */
    public static List<String> getCityList(Context context, String fileName, String key) {
        SharedPreferences prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // The empty-string default is what routes a missing key to the null return below.
        String data = prefs.getString(key, "");
        if (!TextUtils.isEmpty(data)) {
            return parseCity(data);
        }
        return null;
    }

    /**
     * Builds a one-key object of the form {"city":[...]}, and a null or empty list yields
     * {"city":[]}. json is assigned before any call that can throw, so toString is never reached
     * on null.
     */
    public static String createCityJSon(List<String> list) {
        JSONObject json = null;
        try {
            json = new JSONObject();
            JSONArray cityList = new JSONArray();
            if (list != null && list.size() > 0) {
                for (String city : list) {
                    cityList.put(city);
                }
            }
            json.put("city", cityList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Reverses createCityJSon. A missing "city" key makes opt return null and the loop throw
     * NullPointerException, and a non-string element throws ClassCastException. Both are caught,
     * so the caller gets the entries added before the failure, possibly none.
     */
    public static List<String> parseCity(String json) {
        List<String> cityList = new ArrayList<String>();
        try {
            JSONObject object = new JSONObject(json);
            JSONArray array = (JSONArray) object.opt("city");
            for (int i = 0; i < array.length(); i++) {
                cityList.add((String) array.get(i));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityList;
    }

    /**
     * Scales a dp value by the screen's width in dp relative to 411 dp, and the cast requires the
     * context to be an Activity. Example: 1080 px at 420 dpi gives 1080*160/420 ≈ 411.4 dp, a
     * ratio of about 1.001, so 20 dp stays 20. At 720 px and 320 dpi the width is 360 dp, the
     * ratio about 0.876, and 20 dp becomes 17 after truncation.
     */
    public static int fixDeviceDp(Context context, float dp) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int densityDPi = outMetrics.densityDpi;
        // Multiplying before dividing in double keeps the fraction. 160 is the baseline density at
        // which one dp equals one pixel.
        double dWidth = (double) outMetrics.widthPixels * 160 / densityDPi;
        dWidth = ((float) dWidth / 411.0);
        return (int) (dp * (float) dWidth);
    }

    /**
     * Adding 0.5 before the int cast rounds positive inputs to the nearest integer. With density
     * 2.75, 100 px becomes 36.36 + 0.5, which truncates to 36.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Uses the same rounding as px2dip in the other direction: 16 dp at density 2.75 is 44.0, plus
     * 0.5, truncated to 44.
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Fills a fresh DisplayMetrics from the activity's default display on each call.
     */
    public static DisplayMetrics getScreenMetrics(Activity context) {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }


    /**
     * Turns a hyphen-separated date such as yyyy-MM-dd into MM/dd by taking the second and third
     * parts. Failures are caught after partial appends, so "a-b" returns "b/" because the slash is
     * added before split[2] throws. A null date returns "".
     */
    public static String formatDate(String date) {
        StringBuffer formatText = new StringBuffer();
        try {
            String[] split = date.split("-");
            formatText.append(split[1]);
            formatText.append("/");
            formatText.append(split[2]);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatText.toString();
    }

    /**
     * Takes Calendar.DAY_OF_WEEK numbering, where 1 is Sunday and 7 is Saturday, and shifts it to
     * the zero-based array. Anything outside 1 to 7 returns "". Example: Calendar.MONDAY, which is
     * 2, selects index 1.
     */
    public static String getWeek(int weekIndex) {
        // Short weekday labels ordered Sunday first to match the Calendar numbering.
        String[] weeks = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        if (weekIndex - 1 < 0)
            return "";
        else if (weekIndex - 1 >= weeks.length)
            return "";
        return weeks[weekIndex - 1];
    }

    /**
     * Parses yyyy-MM-dd with a default-locale SimpleDateFormat, which is lenient, so out-of-range
     * fields roll over instead of failing. An unparseable string ends in getWeek(0), which yields
     * "".
     */
    public static String getWeek(String date) {
        String result = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        try {
            Date d = (Date) format.parseObject(date);
            calendar.setTime(d);
            int index = calendar.get(Calendar.DAY_OF_WEEK);
            result = getWeek(index);
        } catch (ParseException e) {
            result = getWeek(0);
        }
        return result;
    }

    /**
     * Works like getWeek(String) but for yyyy-MM-dd HH:mm:ss input. A date-only string fails to
     * parse and returns "".
     */
    public static String getWeekFromYNDHMS(String date) {
        String result = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        try {
            Date d = (Date) format.parseObject(date);
            calendar.setTime(d);
            int index = calendar.get(Calendar.DAY_OF_WEEK);
            result = getWeek(index);
        } catch (ParseException e) {
            result = getWeek(0);
        }
        return result;
    }

    /**
     * Reads the system TIME_12_24 setting, normally "12" or "24". Returns "" below API 23 or
     * without write-settings permission, and the platform call can return null when the setting
     * was never set. Callers therefore compare with "12".equals or TextUtils.isEmpty.
     */
    public static String judgeTimeMode(Context context) {
        String timeMode = "";
        ContentResolver resolver = context.getContentResolver();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (PermissionUtils.isGrantedWriteSettings())
                    timeMode = android.provider.Settings.System.getString(resolver, Settings.System.TIME_12_24);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeMode;
    }

    /**
     * In 24-hour or unknown mode, night is an hour above 18, i.e. 19:00 to 23:59, and hours 0 to
     * 18 count as day. In 12-hour mode only PM counts, with the two-digit "hh" value compared
     * against 6 and 12 (midday) counting as 0.
     */
    public static boolean isNightTime(Context context) {
        long currentTime = System.currentTimeMillis();
        boolean result = false;
        // Only an exact "12" selects the 12-hour branch. "", null and "24" all take the 24-hour
        // branch.
        if ("12".equals(ToolUtil.judgeTimeMode(context))) {
            Calendar calendar = Calendar.getInstance();
            // AM hours return false here without any formatting, since only PM hours can be night
            // in this branch.
            if (calendar.get(Calendar.AM_PM) != Calendar.AM) {
                SimpleDateFormat simpleDateFormat =
                        new SimpleDateFormat("yyyy-MM-dd hh:mm");
                String dateText = (simpleDateFormat.format(new Date(currentTime)));
                // The text after the space is hh:mm, so its first two characters are the two-digit
                // hour.
                String hourText =
                        dateText.split(" ")[1].substring(0, 2);
                // Example: 7 PM formats as "07", and 7 % 12 is 7, which is above 6, so night. Noon
                // formats as "12", and 12 % 12 is 0, so day.
                result = Integer.parseInt(hourText) % 12 > 6 ? true : false;
            } else {
                result = false;
            }
        } else {
            SimpleDateFormat simpleDateFormat =
                    new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String dateText = (simpleDateFormat.format(new Date(currentTime)));
            String hourText =
                    dateText.split(" ")[1].substring(0, 2);
            // Example: 19:05 gives "19", which is above 18, so night. 18:59 gives "18" and still
            // counts as day.
            result =Integer.parseInt(hourText) > 18 ? true : false;
        }
        return result;
    }

    /**
     * Returns the hour to display. In 24-hour or unknown mode the parsed value comes back
     * unchanged, and in 12-hour mode it comes back in 12-hour clock form. An empty or null time
     * returns 0. Non-numeric text makes parseInt throw NumberFormatException, which is not caught
     * here.
     */
    public static int getSuitableTimeString(Context context, String time) {
        int result = 0;
        if (!TextUtils.isEmpty(time)) {
            result = Integer.parseInt(time);
            String mode = ToolUtil.judgeTimeMode(context);
            if (!TextUtils.isEmpty(mode)) {
                // 0 and 24 map to 12, 13 to 23 lose 12, and 1 to 12 stay as they are. Values
                // outside 0 to 24 match no case and come back unchanged. Example: "15" gives 3 and
                // "0" gives 12.
                if ("12".equals(mode)) {
                    switch (result) {
                        case 0:
                            result = 12;
                            break;
                        case 1:
                            result = 1;
                            break;
                        case 2:
                            result = 2;
                            break;
                        case 3:
                            result = 3;
                            break;
                        case 4:
                            result = 4;
                            break;
                        case 5:
                            result = 5;
                            break;
                        case 6:
                            result = 6;
                            break;
                        case 7:
                            result = 7;
                            break;
                        case 8:
                            result = 8;
                            break;
                        case 9:
                            result = 9;
                            break;
                        case 10:
                            result = 10;
                            break;
                        case 11:
                            result = 11;
                            break;
                        case 12:
                            result = 12;
                            break;
                        case 13:
                            result = 1;
                            break;
                        case 14:
                            result = 2;
                            break;
                        case 15:
                            result = 3;
                            break;
                        case 16:
                            result = 4;
                            break;
                        case 17:
                            result = 5;
                            break;
                        case 18:
                            result = 6;
                            break;
                        case 19:
                            result = 7;
                            break;
                        case 20:
                            result = 8;
                            break;
                        case 21:
                            result = 9;
                            break;
                        case 22:
                            result = 10;
                            break;
                        case 23:
                            result = 11;
                            break;
                        case 24:
                            result = 12;
                            break;
                    }
                }
            }
        }
        return result;
    }


    /**
     * Returns whole minutes between a yyyy-MM-dd HH:mm:ss time and now, or -1 if parsing fails.
     * Division truncates, so 90 seconds ago gives 1. A future time gives zero or a negative count,
     * and a time 60 to 119 seconds ahead gives -1, the same value as a parse failure.
     */
    public static int getUpdateTime(String time) {
        int minutes = -1;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date updateDate;
        try {
            updateDate = simpleDateFormat.parse(time);
            long elapsedMillis = System.currentTimeMillis() - updateDate.getTime();
            minutes = (int) (elapsedMillis / 1000 / 60);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return minutes;
    }


    /**
     * Appends the key and location as &key= and &location= without URL-encoding and without adding
     * '?', so baseUrl must already contain its query start. An empty or null key or location is
     * left out. Example: baseUrl "b?x=1" with key "k" and no location gives "b?x=1&key=k".
     */
    public static String getUrl(String key, String local, String baseUrl) {
        StringBuffer url = new StringBuffer();
        url.append(baseUrl);
        if (!TextUtils.isEmpty(key)) {
            url.append("&key=");
            url.append(key);
        }
        if (!TextUtils.isEmpty(local)) {
            url.append("&location=");
            url.append(local);
        }
        return url.toString();
    }

    /**
     * Each row of states pairs with the color at the same index in colors. When the list is
     * resolved, the first row matching the view's state wins, so order rows from most to least
     * specific.
     */
    public static ColorStateList createColorStateList(int[][] states, int[] colors) {
        return new ColorStateList(states, colors);
    }

    /**
     * Showing requests focus first because the input method attaches to the focused view. Hiding
     * clears focus and closes the keyboard through the view's window token.
     */
    public static void showSoftKeyBorad(Context context, View view, boolean show) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.
                getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            view.requestFocus();
            inputMethodManager.showSoftInput(view, 0);
        } else {
            view.clearFocus();
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * apply updates the in-memory values at once and persists them in the background. A null
     * context makes this a no-op.
     */
    public static void saveData(Context context, String fileName, String key, String value) {
        if (context != null) {
            SharedPreferences.Editor editor =
                    context.getSharedPreferences(fileName,
                            Context.MODE_PRIVATE).edit();
            editor.putString(key, value);
            editor.apply();
        }
    }

    /**
     * Returns null, not defaultValue, when context is null.
     */
    public static String getData(Context context, String fileName, String key, String defaultValue) {
        String value = null;
        if (context != null) {
            value = context.getSharedPreferences(fileName,
                    Context.MODE_PRIVATE).getString(key, defaultValue);
        }
        return value;
    }

    /**
     * Follows the same null-context rule and asynchronous apply as saveData.
     */
    public static void saveBoolean(Context context, String fileName, String key, boolean value) {
        if (context != null) {
            SharedPreferences.Editor editor =
                    context.getSharedPreferences(fileName,
                            Context.MODE_PRIVATE).edit();
            editor.putBoolean(key, value);
            editor.apply();
        }
    }

    /**
     * Returns false, not defaultValue, when context is null.
     */
    public static boolean getBoolean(Context context, String fileName, String key, boolean defaultValue) {
        boolean value = false;
        if (context != null) {
            value = context.getSharedPreferences(fileName,
                    Context.MODE_PRIVATE).getBoolean(key, defaultValue);
        }
        return value;
    }

    /**
     * Starts from the framework's config_showNavigationBar resource, then lets the
     * qemu.hw.mainkeys system property override it. "1" reports hardware keys and so no bar, "0"
     * forces a bar, and any other value keeps the resource answer.
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        // getIdentifier returns 0 when the resource does not exist, which the id > 0 check guards
        // against.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            // SystemProperties is not part of the public SDK, so it is reached by reflection. Any
            // failure is swallowed and the resource value stands.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // get is static, so the receiver passed to invoke is ignored.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;
    }

    /**
     * Returns the framework navigation_bar_height dimension in pixels only when
     * checkDeviceHasNavigationBar reports a bar. Otherwise, or when the resource is missing, it
     * returns 0.
     */
    public static int getNavigationBarHeight(Context context) {
        if (checkDeviceHasNavigationBar(context))
        {
            Resources rs = context.getResources();
            int id = rs.getIdentifier("navigation_bar_height", "dimen", "android");
            if (id > 0) {
                return rs.getDimensionPixelSize(id);
            }
        }
        return 0;
    }

    /**
     * From API 28, a non-null DisplayCutout in the decor view's root insets means a cutout; those
     * insets exist only once the decor view is attached to a window. Below API 28, the build
     * manufacturer, compared case-insensitively, selects one of four vendor-specific checks. Any
     * other or empty manufacturer gives false.
     */
    public static boolean hasNotchInScreen(Activity ctx) {
        boolean ret = false;
        //android P
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets windowInsets = ctx.getWindow().getDecorView().getRootWindowInsets();
            DisplayCutout rawCutout = windowInsets.getDisplayCutout();
            if (rawCutout != null) {
                ret = true;
            }
        } else {
            String manufacturer = android.os.Build.MANUFACTURER;
            if (TextUtils.isEmpty(manufacturer)) {
                return false;
            }
            if (manufacturer.equalsIgnoreCase("HUAWEI")) {
                ret = ToolUtil.hasNotchHw(ctx);
            } else if (manufacturer.equalsIgnoreCase("xiaomi")) {
                ret = ToolUtil.hasNotchXiaoMi(ctx);
            } else if (manufacturer.equalsIgnoreCase("oppo")) {
                ret = ToolUtil.hasNotchOPPO(ctx);
            } else if (manufacturer.equalsIgnoreCase("vivo")) {
                ret = ToolUtil.hasNotchVIVO(ctx);
            }
        }
        return ret;
    }

    /**
     * Calls a vendor feature query by reflection with the flag shown. Any reflection or cast
     * failure returns false.
     */
    private static boolean hasNotchVIVO(Activity ctx) {
        boolean ret = false;
        try {
            Class<?> ftFeature = Class.forName("android.util.FtFeature");
            Method method = ftFeature.getMethod("isFeatureSupport", int.class);
            ret = (boolean) (method.invoke(ftFeature, 0x00000020));
        } catch (Exception e) {
            ret = false;
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Asks the package manager for a vendor-declared system feature, with no reflection needed.
     */
    private static boolean hasNotchOPPO(Activity ctx) {
        return ctx.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    /**
     * Reads an integer system property by reflection, with 1 as the default when the key is unset,
     * so a device lacking that key reports a notch. Only a reflection failure leaves result at 0
     * and returns false.
     */
    private static boolean hasNotchXiaoMi(Activity ctx) {
        boolean ret = false;
        int result = 0;
        try {
            Class<?> spCls = Class.forName("android.os.SystemProperties");
            Method getInt = spCls.getMethod("getInt", String.class, int.class);
            result = (int) getInt.invoke(spCls, "ro.miui.notch", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result == 1) {
            ret = true;
        }
        return ret;
    }

    /**
     * Loads a vendor utility class through the activity's class loader and calls its static
     * hasNotchInScreen. Any failure is swallowed and returns false.
     */
    private static boolean hasNotchHw(Activity ctx) {
        boolean ret = false;
        try {
            ClassLoader cl = ctx.getClassLoader();
            Class hwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = hwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(hwNotchSizeUtil);
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * Copies the asset to appdir/path and overwrites any existing file. mkdir creates only appdir
     * itself, so any subdirectories in path must already exist. Failures are logged and not
     * rethrown; both streams are closed either way.
     */
    public static void assertToDisk(Context context, String path, File appdir) {
        try {
            LogUtils.d("assert", path);
            InputStream in = context.getAssets().open(path);
            if (!appdir.exists())
            {
                // This runs only after the asset opened, so a missing asset leaves appdir
                // untouched.
                appdir.mkdir();
            }
            File file = new File(appdir, path);
            // Listing the already-open in stream in the resource header closes it together with
            // out, even if the copy fails midway.
            try (in; FileOutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[1024];
                int len = -1;
                // read returns -1 at end of stream, and only the len bytes actually read into each
                // 1024-byte chunk are written.
                while ((len = in.read(buffer))!= -1){
                    out.write(buffer, 0, len);
                    out.flush();
                }
            }
        }
        catch (Exception e) {

            e.printStackTrace();
            LogUtils.d("assert",e.getMessage());

        }

    }

    /**
     * The synchronized static methods here all share the ToolUtil class lock, so they never run at
     * the same time as each other. labelRes is 0 when the label is a literal string. getString(0)
     * then throws, and the result is null.
     */
    public synchronized static String getAppName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the manifest versionName, or null if the package lookup throws.
     */
    public synchronized static String getVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns 0 if the package lookup throws.
     */
    public synchronized static int getVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Derives an identifier from the telephony device ID, the SIM serial and
     * Settings.Secure.ANDROID_ID, so the same device inputs always give the same UUID. Reading the
     * first two needs the phone-state permission.
     */
    public synchronized static String getDevicedId(Context context) {

        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        final String tmDevice, tmSerial, androidId, deviceUid;

        // Prefixing "" turns a null result into the text "null", so the hashCode calls below never
        // see null.
        tmDevice = "" + tm.getDeviceId();

        tmSerial = "" + tm.getSimSerialNumber();

        androidId = "" + android.provider.Settings.Secure.getString(context.getContentResolver(),

                android.provider.Settings.Secure.ANDROID_ID);

        // The UUID's high 64 bits are the sign-extended hash of androidId. The low 64 bits put the
        // device hash in their top 32 bits and OR in the serial hash, which is widened with sign
        // extension before the OR.
        deviceUid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode()).toString();

        return deviceUid;

    }


    /**
     * Returns the package name read back from PackageInfo, or null if the lookup throws.
     */
    public synchronized static String getPackageName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            return packageInfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads an asset as text by concatenating its lines with the line breaks dropped, then trims
     * the result. The reader uses the platform default charset. An IOException, including a
     * missing file, clears the builder and returns "".
     */
    public static String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        //获得assets资源管理器
        AssetManager assetManager = context.getAssets();
        //使用IO流读取json文件内容
        try (BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(assetManager.open(fileName)))) {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            stringBuilder.delete(0, stringBuilder.length());
            e.printStackTrace();
        }
        return stringBuilder.toString().trim();
    }


    /**
     * Finds a city by exact name in the city.txt asset, which is reread and parsed with Gson as a
     * list of CityInfoBean on every call. Returns the first match, or null when none matches. An
     * empty asset makes Gson return null, which is handled before the loop.
     */
    public static CityInfoBean getCity(Context context, String cityName) {
        CityInfoBean cityInfoBean = null;
        Gson gson = new Gson();
        String cityJson = getJson(context,"city.txt");
        List<CityInfoBean> cityInfoBeans = gson.fromJson(cityJson,
                new TypeToken<List<CityInfoBean>>() {
                }.getType());
        if (cityInfoBeans == null) return null;
        for (int i = 0; i < cityInfoBeans.size(); i++) {
            CityInfoBean cityInfo = cityInfoBeans.get(i);
            if (cityInfo.getCityname().equals(cityName)) {
                cityInfoBean = cityInfoBeans.get(i);
                break;
            }
        }
        return cityInfoBean;
    }

    /**
     * Composes share text from raw JSON strings. It starts with a greeting for the hour and
     * today's date and weekday, then adds optional sections for live condition, temperature range,
     * wind, humidity, air quality and driving restriction. Each section appears only when its JSON
     * is non-empty and the needed fields are present. The daily-tips header is always added, and
     * tipsWord follows only when isTipsOpen is true.
     */
    public static String getShareText(String cityName, String dailyResult,
                                      String liveResult, String airResult,
                                      String limitResult, String tipsResult,
                                      String tipsWord, boolean isTipsOpen) {
        StringBuilder builder = new StringBuilder();
        Date date = new Date();
        String dateStr = new SimpleDateFormat("yyyy年MM月dd日").format(date);
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // The hour bands are 6–7 morning, 8–11 forenoon, 12–13 noon and 14–18 afternoon.
        // Everything else, 0–5 and 19–23, gets the evening greeting, so hour 5 gets the evening
        // text.
        if (hour > 5 && hour < 8) {
            builder.append("早上好，");
        } else if (hour >= 8 && hour < 12) {
            builder.append("上午好，");
        } else if (hour >= 12 && hour < 14) {
            builder.append("中午好，");
        } else if (hour >= 14 && hour <= 18) {
            builder.append("下午好，");
        } else {
            builder.append("晚上好，");
        }

        String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // getWeek gives a short weekday label, and replacing its prefix turns it into the long
        // form of the weekday.
        builder.append("今天是" + dateStr + "。" + ToolUtil.getWeek(currentDate).replace("周", "星期") + "。");
        if (!TextUtils.isEmpty(liveResult)) {
            NewLiveWeatherBean liveWeatherBean = new Gson().fromJson(liveResult, NewLiveWeatherBean.class);
            if (liveWeatherBean != null && liveWeatherBean.getData().getCondition() != null) {
                builder.append(cityName + ", " + "今天" + liveWeatherBean.getData().getCondition().getCondition() + "。");
                // The temperature line sits inside the live-weather branch, so daily data is
                // ignored when liveResult is empty or lacks a condition. It reads the second
                // forecast entry, which needs at least two entries, and puts the night temperature
                // before the day temperature.
                if (!TextUtils.isEmpty(dailyResult)) {
                    NewDailyWeatherBean newDailyWeatherBean = new Gson().fromJson(dailyResult, NewDailyWeatherBean.class);
                    if (newDailyWeatherBean != null && newDailyWeatherBean.getData() != null &&
                            newDailyWeatherBean.getData().getForecast() != null && newDailyWeatherBean.getData().getForecast().size() > 1) {
                        builder.append("\n[气温]  " + newDailyWeatherBean.getData().getForecast().get(1).getTempNight()
                                + "到" + newDailyWeatherBean.getData().getForecast().get(1).getTempDay() + "°C。");
                    }
                }
                builder.append("\n[" + liveWeatherBean.getData().getCondition().getWindDir() + "]  " +
                        liveWeatherBean.getData().getCondition().getWindLevel() + "级");
                builder.append("\n[湿度]  " + liveWeatherBean.getData().getCondition().getHumidity() + "%");
            }

        }
        if (!TextUtils.isEmpty(airResult)) {
            AirQualityBean airQualityBean = new Gson().fromJson(airResult, AirQualityBean.class);
            if (airQualityBean != null && airQualityBean.getData().getAqi() != null) {
                builder.append("\n[空气质量]  " +
                        WeatherUtil.getQuality(airQualityBean.getData().getAqi().getValue()));
            }
        }
        if (!TextUtils.isEmpty(limitResult)) {
            CarLimitBean carLimitBean = new Gson().fromJson(limitResult, CarLimitBean.class);
            // The restriction section needs more than two entries in the limit list, then prints
            // the prompt of the second one.
            if (carLimitBean != null && carLimitBean.getData().getLimit() != null &&
                    carLimitBean.getData().getLimit().size() > 2) {
                builder.append("\n[限行]  " +
                        carLimitBean.getData().getLimit().get(1).getPrompt());
            }

        }
        builder.append("\n[每日寄语]  ");
        if (isTipsOpen) {
            builder.append(tipsWord);
        }
        return builder.toString();
    }

    /**
     * Builds the spoken form of the share text. It uses the same hour greeting, a month-and-day
     * date, the weekday, and the live, temperature, wind, air quality and restriction parts under
     * the same presence checks. It ends with a day-night spread warning and a closing line chosen
     * by the hour.
     */
    public static String getVoiceText(String cityName,String liveResult, String airResult,
                                      String limitResult,String dailyResult){
        StringBuilder builder = new StringBuilder();
        Date date = new Date();
        // The year is left out here, unlike in getShareText.
        String dateStr = new SimpleDateFormat("MM月dd日").format(date);
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour > 5 && hour < 8) {
            builder.append("早上好，");
        } else if (hour >= 8 && hour < 12) {
            builder.append("上午好，");
        } else if (hour >= 12 && hour < 14) {
            builder.append("中午好，");
        } else if (hour >= 14 && hour <= 18) {
            builder.append("下午好，");
        } else {
            builder.append("晚上好，");
        }

        String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        builder.append("今天是" + dateStr + "。" + ToolUtil.getWeek(currentDate).replace("周", "星期") + "。");

        builder.append("小懒为您播报天气。");
        if (!TextUtils.isEmpty(liveResult)) {
            NewLiveWeatherBean liveWeatherBean = new Gson().fromJson(liveResult, NewLiveWeatherBean.class);
            if (liveWeatherBean != null && liveWeatherBean.getData().getCondition() != null) {
                builder.append(cityName + "今天" + liveWeatherBean.getData().getCondition().getCondition() + "。");
                if (!TextUtils.isEmpty(dailyResult)) {
                    NewDailyWeatherBean newDailyWeatherBean = new Gson().fromJson(dailyResult, NewDailyWeatherBean.class);
                    if (newDailyWeatherBean != null && newDailyWeatherBean.getData() != null &&
                            newDailyWeatherBean.getData().getForecast() != null && newDailyWeatherBean.getData().getForecast().size() > 1) {
                        builder.append("\n温度" + newDailyWeatherBean.getData().getForecast().get(1).getTempNight()
                                + "到" + newDailyWeatherBean.getData().getForecast().get(1).getTempDay() + "摄氏度。");
                    }
                }
                builder.append(liveWeatherBean.getData().getCondition().getWindDir() +
                        liveWeatherBean.getData().getCondition().getWindLevel() + "级");
            }

        }
        if (!TextUtils.isEmpty(airResult)) {
            AirQualityBean airQualityBean = new Gson().fromJson(airResult, AirQualityBean.class);
            if (airQualityBean != null && airQualityBean.getData().getAqi() != null) {
                builder.append("\n[空气质量]  " +
                        WeatherUtil.getQuality(airQualityBean.getData().getAqi().getValue()) + "。");
            }
        }
        if (!TextUtils.isEmpty(limitResult)) {
            CarLimitBean carLimitBean = new Gson().fromJson(limitResult, CarLimitBean.class);
            if (carLimitBean != null && carLimitBean.getData().getLimit() != null &&
                    carLimitBean.getData().getLimit().size() > 2) {
                builder.append("\n[限行]  " +
                        carLimitBean.getData().getLimit().get(1).getPrompt());
            }

        }
        if (!TextUtils.isEmpty(dailyResult)) {
            NewDailyWeatherBean newDailyWeatherBean = new Gson().fromJson(dailyResult, NewDailyWeatherBean.class);
            if (newDailyWeatherBean != null && newDailyWeatherBean.getData() != null &&
                    newDailyWeatherBean.getData().getForecast() != null &&
                    newDailyWeatherBean.getData().getForecast().size() > 1){
                    // Warns when the second forecast entry's day temperature minus its night
                    // temperature is at least 10. Both must be integer strings, or parseInt
                    // throws. Example: day "25" and night "14" give 11, so the warning is added;
                    // "20" and "11" give 9, so it is not.
                    if(((Integer.parseInt(newDailyWeatherBean.getData().getForecast().get(1).getTempDay())-
                        Integer.parseInt(newDailyWeatherBean.getData().getForecast().get(1).getTempNight()))>=10)) {
                        builder.append("昼夜温差大请注意保暖。");
                    }
            }

        }
        // Hours 0 to 4 get the late-night line, and every later hour gets the general closing.
        if (hour<=4){
            builder.append("夜深了，请注意休息");
        }
        else {
            builder.append("美好的一天从小懒的问候开始");
        }
        return builder.toString();
    }

    public static String getRabbitSayWord() {
        List<String> wordList = new ArrayList<>();
        wordList.add("贺中秋，\n迎国庆。");
        wordList.add("喜迎中秋，\n欢度国庆。");
        wordList.add("月满中华，\n欢度双节。");
        wordList.add("祝大家中秋国庆\n双节快乐。");
        wordList.add("柳梢上的满月，\n烟花下的中国。");
        wordList.add("中秋国庆喜相逢,\n万家团圆意相同。");
        wordList.add("携手邻里迎中秋，\n拥抱祖国庆国庆。");
        // Math.random is in [0,1), so the product truncates to an index from 0 to size minus one,
        // each equally likely.
        int index = (int) (Math.random() * wordList.size());
        return wordList.get(index);
    }

    /**
     * Builds a new mutable list on each call, so callers can change it freely. One phrase is
     * listed twice, which doubles its chance under a uniform pick, and some entries begin with a
     * space.
     */
    public static List<String>getJiYuList(){
        List<String>jiYuList = new ArrayList<>();
        jiYuList.add("时间顺流而下，生活逆水行舟。");
        jiYuList.add("人生多一份感恩，就多一份美化。");
        jiYuList.add("未经一番寒彻骨，哪得梅花扑鼻香。");
        jiYuList.add("不经历风雨，怎么见彩虹。");
        jiYuList.add("抱最大的希望，尽最大的努力，做最坏的打算。");
        jiYuList.add("如果你曾歌颂黎明，那么也请你拥抱黑夜。");
        jiYuList.add("人生重要的不是所站的位置，而是所朝的方向。");
        jiYuList.add("发光并非太阳的专利，你也可以发光。");
        jiYuList.add("第一个青春是上帝给的；第二个的青春是靠自己努力的。");
        jiYuList.add("无论你觉得自己多么的不幸，永远有人比你更加不幸。");
        jiYuList.add(" 世界会向那些有目标和远见的人让路。");
        jiYuList.add(" 观念决定思路，思路决定出路。");
        jiYuList.add("言行一致是成功的开始。");
        jiYuList.add("做人低三分，做事高三分。");
        jiYuList.add("以人为镜，可以明得失。");
        jiYuList.add("酸甜苦辣是生命的富有，赤橙黄绿是人生的斑斓。");
        jiYuList.add("一年之计在于春，一日之计在于晨。");
        jiYuList.add("长风破浪会有时，直挂云帆济沧海。");
        jiYuList.add("天行健，君子以自强不息；地势坤，君子以厚德载物。");
        jiYuList.add("时间就像海绵里的水，只要愿挤，总还是有的。");
        jiYuList.add("生活的理想，就是为了理想的生活。");
        jiYuList.add("十年树木，百年树人。");
        jiYuList.add(" 世上本没有路，走的人多了，也便成了路。");
        jiYuList.add("读一本好书，就是和许多高尚的人谈话。");
        jiYuList.add("没有人能改变你，别人只能影响你，能改变你的只有你自己。");
        jiYuList.add("学在苦中求，艺在勤中练。不怕学问浅，就怕志气短。");
        jiYuList.add(" 沙漠之所以美丽，是因为在不远处有一片绿洲。");
        jiYuList.add("可以失败，不可以失志；可以失望，不可以绝望。");
        jiYuList.add("人生最大的成就是从失败中站起来。");
        jiYuList.add("只要你不回避与退缩，生命的掌声终会为你响起。");
        jiYuList.add("人生最大的成就是从失败中站起来。");
        return jiYuList;
    }

    /**
     * Each entry holds two halves separated by '#'. The ten pairs repeat three times in the same
     * order, so a uniform pick still gives each pair an equal chance.
     */
    public static List<String>getShareTextList(){
        List<String>strings = new ArrayList<>();
        strings.add("纸上得来终觉浅#绝知此事要躬行");
        strings.add("吾生也有涯#而知也无涯");
        strings.add("少壮不努力#老大徒伤悲");
        strings.add("桃花潭水深千尺#不及汪伦送我情");
        strings.add("黑发不知勤学早#白首方悔读书迟");
        strings.add("一年之计在于春#一日之计在于晨");
        strings.add("学而不思则罔#思而不学则殆");
        strings.add("路遥知马力#日久见人心");
        strings.add("读书破万卷#下笔如有神");
        strings.add("海内存知已#天涯若比邻");
        strings.add("纸上得来终觉浅#绝知此事要躬行");
        strings.add("吾生也有涯#而知也无涯");
        strings.add("少壮不努力#老大徒伤悲");
        strings.add("桃花潭水深千尺#不及汪伦送我情");
        strings.add("黑发不知勤学早#白首方悔读书迟");
        strings.add("一年之计在于春#一日之计在于晨");
        strings.add("学而不思则罔#思而不学则殆");
        strings.add("路遥知马力#日久见人心");
        strings.add("读书破万卷#下笔如有神");
        strings.add("海内存知已#天涯若比邻");
        strings.add("纸上得来终觉浅#绝知此事要躬行");
        strings.add("吾生也有涯#而知也无涯");
        strings.add("少壮不努力#老大徒伤悲");
        strings.add("桃花潭水深千尺#不及汪伦送我情");
        strings.add("黑发不知勤学早#白首方悔读书迟");
        strings.add("一年之计在于春#一日之计在于晨");
        strings.add("学而不思则罔#思而不学则殆");
        strings.add("路遥知马力#日久见人心");
        strings.add("读书破万卷#下笔如有神");
        strings.add("海内存知已#天涯若比邻");
        return strings;
    }

    /**
     * Creates a new default-locale SimpleDateFormat per call. An invalid pattern throws
     * IllegalArgumentException.
     */
    public static String getNowDate(String formatStr) {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        return sdf.format(date);
    }

    /**
     * Unlike dip2px(Context, float), this overload neither rounds nor truncates and returns a
     * boxed Float. A primitive float argument selects the other overload, and a null dpValue
     * throws on unboxing.
     */
    public static Float dip2px(Context context, Float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return dpValue * scale;
    }

    /**
     * Uses the same computation and rounding as px2dip.
     */
    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static boolean isHasLocationCity(Context context){
        return false;
    }


    /**
     * The two overloads differ only in the extra's type, so the target activity reads it with
     * getStringExtra or getIntExtra respectively.
     */
    public static void startActivity(Context context, Class activityName, String key, String data) {
        Intent intent = new Intent(context, activityName);
        intent.putExtra(key, data);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, Class activityName, String key, int data) {
        Intent intent = new Intent(context, activityName);
        intent.putExtra(key, data);
        context.startActivity(intent);
    }

    /**
     * Returns true only strictly between two fixed instants parsed by DateUtils.string2Long, so
     * the bounds themselves are excluded.
     */
    public static boolean isGuoQing() {
        long startTime;
        long endTime;
        startTime = DateUtils.string2Long("2020/09/30 00:00",
                "yyyy/MM/dd hh:mm");
        endTime = DateUtils.string2Long("2020/10/08 23:59",
                "yyyy/MM/dd hh:mm");
        long now = System.currentTimeMillis();
        if (now > startTime && now < endTime) {
            return true;
        }
        return false;
    }
}
