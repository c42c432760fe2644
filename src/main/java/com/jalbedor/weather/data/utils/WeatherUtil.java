/*
 * Static helpers turn weather API values into display resources and labels: condition codes into
 * icon bitmaps, AQI numbers into Chinese grade text, progress values and colours, alert colour
 * names into colours or tag backgrounds, moon phase names into images or Chinese names, and
 * warning types into drawable ids. No state is shared between methods. Most helpers are
 * independent, but getQualityText or getQuality produce the two-character grade strings that
 * setQualityBgColor and getQualityColor then match. getNowRes picks day or night from the clock
 * and delegates to getRes, which walks a fixed list of names through getWeatherRes.
 */
package com.jalbedor.weather.data.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jalbedor.weather.R;
import com.jalbedor.weather.data.bean.multi.hourly.NewHoulyWeatherBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

public class WeatherUtil {

    /**
     * Builds the drawable name directly from the code, so code 7 looks up "w7". getDrawableId
     * returns 0 when no drawable of that name exists in the app package.
     */
    public static Bitmap getTmpBitmapBaseOnTmpCode(Context context, Resources res, int code) {
        return BitmapFactory.decodeResource(res, getDrawableId(context, "w" + code));
    }

    /**
     * Folds many condition codes onto a shared icon, so only the icon names listed below need to
     * exist as drawables. Groups that have a night variant use isNight to choose it; the other
     * groups return the same icon at any hour. For example, code 9 with isNight true falls in the
     * 8–12/80–82 group and loads "w31", and with isNight false it loads "w1".
     */
    public static Bitmap getTmpBitmapBaseOnTmpCode(Context context, Resources res, int code, boolean isNight) {
        switch (code) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return isNight ? BitmapFactory.decodeResource(res, getDrawableId(context, "w30")) : BitmapFactory.decodeResource(res, getDrawableId(context, "w0"));
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 80:
            case 81:
            case 82:
                return isNight ? BitmapFactory.decodeResource(res, getDrawableId(context, "w31")) : BitmapFactory.decodeResource(res, getDrawableId(context, "w1"));
            case 13:
            case 14:
            case 36:
            case 85:
                return BitmapFactory.decodeResource(res, getDrawableId(context, "w2"));
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 86:
                return isNight ? BitmapFactory.decodeResource(res, getDrawableId(context, "w33")) : BitmapFactory.decodeResource(res, getDrawableId(context, "w3"));
            case 24:
            case 25:
                return isNight ? BitmapFactory.decodeResource(res, getDrawableId(context, "w34")) : BitmapFactory.decodeResource(res, getDrawableId(context, "w13"));
            case 26:
            case 27:
            case 28:
            case 83:
            case 84:
                return isNight ? BitmapFactory.decodeResource(res, getDrawableId(context, "w32")) : BitmapFactory.decodeResource(res, getDrawableId(context, "w18"));
            case 29:
            case 33:
                return isNight ? BitmapFactory.decodeResource(res, getDrawableId(context, "w36")) : BitmapFactory.decodeResource(res, getDrawableId(context, "w20"));
            case 30:
            case 31:
            case 32:
                return isNight ? BitmapFactory.decodeResource(res, getDrawableId(context, "w35")) : BitmapFactory.decodeResource(res, getDrawableId(context, "w29"));
            case 34:
            case 35:
            case 79:
                return isNight ? BitmapFactory.decodeResource(res, getDrawableId(context, "w46")) : BitmapFactory.decodeResource(res, getDrawableId(context, "w45"));
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 87:
            case 88:
            case 89:
            case 90:
                return BitmapFactory.decodeResource(res, getDrawableId(context, "w4"));
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
                return BitmapFactory.decodeResource(res, getDrawableId(context, "w5"));
            case 49:
            case 50:
                return BitmapFactory.decodeResource(res, getDrawableId(context, "w6"));
            case 51:
            case 52:
            case 66:
            case 91:
                return BitmapFactory.decodeResource(res, getDrawableId(context, "w7"));
            case 53:
            case 67:
            case 78:
                return BitmapFactory.decodeResource(res, getDrawableId(context, "w8"));
            case 54:
            case 68:
            case 92:
                return BitmapFactory.decodeResource(res, getDrawableId(context, "w9"));
            case 55:
            case 56:
            case 57:
            case 69:
            case 70:
            case 93:
                return BitmapFactory.decodeResource(res, getDrawableId(context, "w10"));
            case 58:
            case 59:
            case 71:
            case 72:
            case 73:
                return BitmapFactory.decodeResource(res, getDrawableId(context, "w14"));
            case 60:
            case 61:
            case 74:
            case 75:
            case 77:
            case 94:
                return BitmapFactory.decodeResource(res, getDrawableId(context, "w15"));
            case 62:
            case 76:
                return BitmapFactory.decodeResource(res, getDrawableId(context, "w16"));
            case 63:
                return BitmapFactory.decodeResource(res, getDrawableId(context, "w17"));
            case 64:
            case 65:
                return BitmapFactory.decodeResource(res, getDrawableId(context, "w19"));
            // A code outside every group is logged and shown with the daytime "w1" icon, whatever
            // the value of isNight.
            default:
                LogUtils.d("code : " + code);
                return BitmapFactory.decodeResource(res, getDrawableId(context, "w1"));
        }
    }

    /**
     * 获取资源ID
     */
    public static int getDrawableId(Context context, String name) {
        // The lookup is by resource name at run time rather than through an R constant, so a
        // missing name gives 0 instead of a build error.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * Keeps only the first two characters, so a grade such as "轻度污染" becomes "轻度", the form that
     * the colour helpers below match. Strings of two characters or fewer are returned unchanged,
     * and a null argument throws.
     */
    public static String getQualityText(String aqi) {
        if (aqi.length() > 2) {
            return aqi.substring(0, 2);
        } else {
            return aqi;
        }
    }

    public static String getQuality(String aqi) {
//        0 - 50： 优   一级
//        51 - 100： 良   二级
//        101 - 150： 轻度污染  三级
//        151 - 200： 中度污染  四级
//        201 - 300： 重度污染  五级
//        301 - 500： 严重污染  六级
//        > 500： 爆表
        int aqiValue = Integer.parseInt(aqi);
        // Negative readings are reported with the second grade rather than rejected.
        if (aqiValue < 0) {
            return "良";
        } else if (aqiValue <= 50 && aqiValue >= 0) {
            return "优";
        } else if (aqiValue <= 100 && aqiValue >= 51) {
            return "良";
        } else if (aqiValue <= 150 && aqiValue >= 101) {
            return "轻度";
        } else if (aqiValue <= 200 && aqiValue >= 151) {
            return "中度";
        } else if (aqiValue <= 300 && aqiValue >= 201) {
            return "重度";
        } else if (aqiValue <= 500 && aqiValue >= 301) {
            return "严重";
        } else if (aqiValue > 500) {
            return "爆表";
        }
        return "良";
    }

    /**
     * Maps the AQI ranges to a score that falls as pollution rises, from 90 for 0–50 down to 20
     * above 500. For example, "120" falls in 101–150 and gives 60, and "-5" gives 80, the same as
     * the final fallback. Non-numeric input throws, as in getQuality.
     */
    public static int getQualityProgress(String aqi) {
//        0 - 50： 优   一级
//        51 - 100： 良   二级
//        101 - 150： 轻度污染  三级
//        151 - 200： 中度污染  四级
//        201 - 300： 重度污染  五级
//        301 - 500： 严重污染  六级
//        > 500： 爆表
        int aqiValue = Integer.parseInt(aqi);
        if (aqiValue < 0) {
            return 80;
        } else if (aqiValue <= 50 && aqiValue >= 0) {
            return 90;
        } else if (aqiValue <= 100 && aqiValue >= 51) {
            return 70;
        } else if (aqiValue <= 150 && aqiValue >= 101) {
            return 60;
        } else if (aqiValue <= 200 && aqiValue >= 151) {
            return 50;
        } else if (aqiValue <= 300 && aqiValue >= 201) {
            return 40;
        } else if (aqiValue <= 500 && aqiValue >= 301) {
            return 30;
        } else if (aqiValue > 500) {
            return 20;
        }
        return 80;
    }

    /**
     * Truncates the grade to two characters, as getQualityText does, and then sets the view
     * background to the matching air-quality colour. "其它" shares the second colour, and "爆表"
     * shares the sixth with "严重". An unmatched grade leaves the background as it was.
     */
    public static void setQualityBgColor(Context context, String quality, Resources res, TextView qualityView) {
        if (quality.length() > 2) {
            quality = quality.substring(0, 2);
        }
        if (quality.equals("优")) {
            qualityView.setBackgroundColor(ContextCompat.getColor(context, R.color.air_quality_one));
        } else if (quality.equals("良") || quality.equals("其它")) {
            qualityView.setBackgroundColor(ContextCompat.getColor(context, R.color.air_quality_two));
        } else if (quality.equals("轻度")) {
            qualityView.setBackgroundColor(ContextCompat.getColor(context, R.color.air_quality_three));
        } else if (quality.equals("中度")) {
            qualityView.setBackgroundColor(ContextCompat.getColor(context, R.color.air_quality_four));
        } else if (quality.equals("重度")) {
            qualityView.setBackgroundColor(ContextCompat.getColor(context, R.color.air_quality_five));
        } else if (quality.equals("严重") || quality.equals("爆表")) {
            qualityView.setBackgroundColor(ContextCompat.getColor(context, R.color.air_quality_six));
        }
    }

    /**
     * Returns a colour resource id, not a resolved colour, so callers still need
     * ContextCompat.getColor or an equivalent call. It uses the same matching as
     * setQualityBgColor, and any grade that does not match gives R.color.white.
     */
    public static int getQualityColor(String quality) {
        if (quality.length() > 2) {
            quality = quality.substring(0, 2);
        }
        if (quality.equals("优")) {
            return R.color.air_quality_one;
        } else if (quality.equals("良") || quality.equals("其它")) {
            return R.color.air_quality_two;
        } else if (quality.equals("轻度")) {
            return R.color.air_quality_three;
        } else if (quality.equals("中度")) {
            return R.color.air_quality_four;
        } else if (quality.equals("重度")) {
            return R.color.air_quality_five;
        } else if (quality.equals("严重") || quality.equals("爆表")) {
            return R.color.air_quality_six;
        }
        return R.color.white;
    }

    /**
     * Uses the same grade-to-colour matching as the TextView overload but writes into a Paint for
     * custom drawing. The Paint keeps its previous colour when the grade does not match.
     */
    public static void setQualityBgColor(Context context, String quality, Resources res, Paint paint) {
        if (quality.length() > 2) {
            quality = quality.substring(0, 2);
        }
        if (quality.equals("优")) {
            paint.setColor(ContextCompat.getColor(context, R.color.air_quality_one));
        } else if (quality.equals("良") || quality.equals("其它")) {
            paint.setColor(ContextCompat.getColor(context, R.color.air_quality_two));
        } else if (quality.equals("轻度")) {
            paint.setColor(ContextCompat.getColor(context, R.color.air_quality_three));
        } else if (quality.equals("中度")) {
            paint.setColor(ContextCompat.getColor(context, R.color.air_quality_four));
        } else if (quality.equals("重度")) {
            paint.setColor(ContextCompat.getColor(context, R.color.air_quality_five));
        } else if (quality.equals("严重") || quality.equals("爆表")) {
            paint.setColor(ContextCompat.getColor(context, R.color.air_quality_six));
        }
    }

    /**
     * A switch on a String compares with equals, so the title must match one of these index names
     * exactly. A null title throws NullPointerException, and any other text gets the generic
     * icon_hl image.
     */
    public static void setLifeLevelImage(String title, ImageView imageView) {
        switch (title) {
            case "空气污染扩散指数":
                imageView.setImageResource(R.drawable.air);
                break;
            case "穿衣指数":
                imageView.setImageResource(R.drawable.clothes);
                break;
            case "感冒指数":
                imageView.setImageResource(R.drawable.cold);
                break;
            case "运动指数":
                imageView.setImageResource(R.drawable.jogging);
                break;
            case "钓鱼指数":
                imageView.setImageResource(R.drawable.fish);
                break;
            case "化妆指数":
                imageView.setImageResource(R.drawable.makeup);
                break;
            case "洗车指数":
                imageView.setImageResource(R.drawable.carwash);
                break;
            case "紫外线指数":
                imageView.setImageResource(R.drawable.sun);
                break;
            case "限行":
                imageView.setImageResource(R.drawable.icon_car_limit);
                break;
            default:
                imageView.setImageResource(R.drawable.icon_hl);
        }
    }

    /**
     * Accepts either the English phase code or its Chinese name. Several phases, and any unknown
     * name, return null, so callers must handle a missing bitmap. A null code throws, because the
     * switch is on a String.
     */
    public static Bitmap getMoonPhase(Resources res, String code) {
        switch (code) {
            case "New":
            case "新月":
            case "满月":
                return null;
            case "WaxingCrescent":
            case "蛾眉月":
                return BitmapFactory.decodeResource(res, R.drawable.b1k);
            case "WaningCrescent":
            case "残月":
            case "亏眉月":
                return BitmapFactory.decodeResource(res, R.drawable.b1i);
            case "WaningGibbous":
            case "亏凸月":
                return BitmapFactory.decodeResource(res, R.drawable.b1j);
            case "WaxingGibbous":
            case "盈凸月":
                return BitmapFactory.decodeResource(res, R.drawable.b1l);
            case "First":
            case "上弦月":
                return BitmapFactory.decodeResource(res, R.drawable.b1e);
            case "Last":
            case "下弦月":
                return BitmapFactory.decodeResource(res, R.drawable.b1g);
            default:
                return null;
        }
    }

    /**
     * Translates five English phase codes to Chinese names. Every other code, including "First"
     * and "WaxingGibbous", gives an empty string, and a null code throws.
     */
    public static String getMoonPhase(String code) {
        if (code.equals("WaxingCrescent")) {
            return "蛾眉月";
        } else if (code.equals("WaningCrescent")) {
            return "亏眉月";
        } else if (code.equals("WaningGibbous")) {
            return "亏凸月";
        } else if (code.equals("New")) {
            return "新月";
        } else if (code.equals("Last")) {
            return "下弦月";
        } else {
            return "";
        }
    }

    /**
     * Sorts a copy so that the caller's list keeps its order. ArrayList.clone copies the list but
     * not the Hourly objects. The result depends on Hourly's natural ordering, taking its first
     * element and parsing getTemp as an int. An empty list throws IndexOutOfBoundsException, and a
     * non-integer temperature throws NumberFormatException.
     */
    public static int getMinTmp(ArrayList<NewHoulyWeatherBean.Hourly> tmps) {
        ArrayList<NewHoulyWeatherBean.Hourly> sorted = (ArrayList<NewHoulyWeatherBean.Hourly>) tmps.clone();
        Collections.sort(sorted);
        return Integer.parseInt(sorted.get(0).getTemp());
    }

    /**
     * Mirrors getMinTmp but reads the last element after sorting, with the same failures on an
     * empty list or non-integer text.
     */
    public static int getMaxTmp(ArrayList<NewHoulyWeatherBean.Hourly> tmps) {
        ArrayList<NewHoulyWeatherBean.Hourly> sorted = (ArrayList<NewHoulyWeatherBean.Hourly>) tmps.clone();
        Collections.sort(sorted);
        return Integer.parseInt(sorted.get(sorted.size() - 1).getTemp());
    }

    /**
     * Both strings must use the "yyyy-MM-dd HH:mm" pattern. For a sunrise at 06:00 and a sunset at
     * 18:30 on the same day, the result is 12.5 h, or 45,000,000 ms. The result is negative if the
     * sunset is earlier than the sunrise.
     */
    public static long getRiseSetTimeInterval(String sunriseTime, String sunsetTime) {
        // A new SimpleDateFormat is created on each call, so concurrent callers do not share one
        // instance.
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date begin = null;
        long millis = 0;
        Date end = null;
        try {
            begin = dfs.parse(sunriseTime);
            end = dfs.parse(sunsetTime);

            millis = end.getTime() - begin.getTime();


        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }

    // Returns ARGB color values as long
    public static long getStrColor(String name) {
        String[] blues = {"蓝色", "蓝"};
        for (String s : ArrayUtils.asArrayList(blues)) {
            if (s.equals(name)) {
                return -13605377L;
            }
        }
        String[] reds = {"红色", "红"};
        for (String s : ArrayUtils.asArrayList(reds)) {
            if (s.equals(name)) {
                return -42410L;
            }
        }
        String[] orange = {"橙色", "橙"};
        for (String s : ArrayUtils.asArrayList(orange)) {
            if (s.equals(name)) {
                return -24257L;
            }
        }
        String[] yellows = {"黄色", "黄"};
        for (String s : ArrayUtils.asArrayList(yellows)) {
            if (s.equals(name)) {
                return -13046L;
            }
        }
        String[] whites = {"白色", "白"};
        for (String s : ArrayUtils.asArrayList(whites)) {
            if (s.equals(name)) {
                return -6710887L;
            }
        }
        return -1L;
    }

    /**
     * Uses the same name matching as getStrColor but returns a tag background drawable. There is
     * no white group, so white, unknown and null levels all fall back to the blue tag.
     */
    public static int getAlertBg(String level) {
        String[] blues = {"蓝色", "蓝"};
        for (String s : ArrayUtils.asArrayList(blues)) {
            if (s.equals(level)) {
                return R.drawable.rect_bg_left_tag_blue;
            }
        }
        String[] reds = {"红色", "红"};
        for (String s : ArrayUtils.asArrayList(reds)) {
            if (s.equals(level)) {
                return R.drawable.rect_bg_left_tag_red;
            }
        }
        String[] orange = {"橙色", "橙"};
        for (String s : ArrayUtils.asArrayList(orange)) {
            if (s.equals(level)) {
                return R.drawable.rect_bg_left_tag_orange;
            }
        }
        String[] yellows = {"黄色", "黄"};
        for (String s : ArrayUtils.asArrayList(yellows)) {
            if (s.equals(level)) {
                return R.drawable.rect_bg_left_tag_yellow;
            }
        }
        return R.drawable.rect_bg_left_tag_blue;
    }

    /**
     * Uses the device's local clock. Hours 7 through 18 count as day (state 1), and every other
     * hour, including 6 and 19, counts as night (state -1). As a result, the defaultRes branch of
     * getWeatherRes is reached only when getRes is called directly with state 0.
     */
    public static long getNowRes(String type) {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour > 6 && hour < 19) {
            return getRes(type, 1);
        } else {
            return getRes(type, -1);
        }
    }

    /**
     * Tests each warning name in turn through getWeatherRes and returns the first non-zero
     * resource id, with the int id widened to long. Matching uses exact equals, so "雷阵雨加雪" does
     * not match "雷阵雨". A type that matches no name returns 0.
     */
    public static long getRes(String type, int state) {
        // 0 serves as the "no match yet" marker. Android resource ids are never 0, so a real match
        // always ends the chain.
        long result = 0;
        result = getWeatherRes(type, state, "暴雨", R.drawable.type_by, R.drawable.type_by, R.drawable.type_by);
        if (result != 0) return result;
        result = getWeatherRes(type, state, "暴雪", R.drawable.type_bx, R.drawable.type_bx, R.drawable.type_bx);
        if (result != 0) return result;
        result = getWeatherRes(type, state, "高温", R.drawable.type_gwyj, R.drawable.type_gwyj, R.drawable.type_gwyj);
        if (result != 0) return result;
        result = getWeatherRes(type, state, "小雨", R.drawable.type_xy, R.drawable.type_xy, R.drawable.type_xy);
        if (result != 0) return result;
        result = getWeatherRes(type, state, "中雨", R.drawable.type_zy, R.drawable.type_zy, R.drawable.type_zy);
        if (result != 0) return result;
        result = getWeatherRes(type, state, "大雨", R.drawable.type_dy, R.drawable.type_dy, R.drawable.type_dy);
        if (result != 0) return result;
        result = getWeatherRes(type, state, "雷阵雨", R.drawable.type_lzy, R.drawable.type_lzy, R.drawable.type_lzy);
        if (result != 0) return result;
        // Here the three resources differ, so getRes(type, -1) returns the _w variant and
        // getRes(type, 1) returns the _b variant, while state 0 gives the base drawable.
        result = getWeatherRes(type, state, "雷阵雨加雪", R.drawable.type_lzyjx, R.drawable.type_lzyjx_w, R.drawable.type_lzyjx_b);
        if (result != 0) return result;
        result = getWeatherRes(type, state, "小雪", R.drawable.type_xx, R.drawable.type_xx_w, R.drawable.type_xx_b);
        if (result != 0) return result;
        result = getWeatherRes(type, state, "中雪", R.drawable.type_zx, R.drawable.type_zx_w, R.drawable.type_zx_b);
        if (result != 0) return result;
        result = getWeatherRes(type, state, "大雪", R.drawable.type_dx, R.drawable.type_dx, R.drawable.type_dx);
        if (result != 0) return result;
        result = getWeatherRes(type, state, "雨加雪", R.drawable.type_yjx, R.drawable.type_yjx, R.drawable.type_yjx);
        if (result != 0) return result;
        result = getWeatherRes(type, state, "大风", R.drawable.type_df, R.drawable.type_df, R.drawable.type_df);
        if (result != 0) return result;
        result = getWeatherRes(type, state, "沙尘暴", R.drawable.type_scb, R.drawable.type_scb, R.drawable.type_scb);
        if (result != 0) return result;
        result = getWeatherRes(type, state, "升温", R.drawable.type_sw, R.drawable.type_sw, R.drawable.type_sw);
        if (result != 0) return result;
        result = getWeatherRes(type, state, "冰雹", R.drawable.type_bb, R.drawable.type_bb, R.drawable.type_bb);
        if (result != 0) return result;
        result = getWeatherRes(type, state, "大雾", R.drawable.type_dw, R.drawable.type_dw, R.drawable.type_dw);
        if (result != 0) return result;
        result = getWeatherRes(type, state, "雷电", R.drawable.type_ld, R.drawable.type_ld, R.drawable.type_ld);
        if (result != 0) return result;
        result = getWeatherRes(type, state, "雷暴", R.drawable.type_lb, R.drawable.type_lb, R.drawable.type_lb);
        if (result != 0) return result;
        result = getWeatherRes(type, state, "雷雨大风", R.drawable.type_lydf, R.drawable.type_lydf, R.drawable.type_lydf);
        if (result != 0) return result;
        result = getWeatherRes(type, state, "霾", R.drawable.type_m, R.drawable.type_m, R.drawable.type_m);
        if (result != 0) return result;
        result = getWeatherRes(type, state, "霜冻", R.drawable.type_sd, R.drawable.type_sd, R.drawable.type_sd);
        if (result != 0) return result;
        result = getWeatherRes(type, state, "路面结冰", R.drawable.type_lmjb, R.drawable.type_lmjb, R.drawable.type_lmjb);
        if (result != 0) return result;
        result = getWeatherRes(type, state, "台风", R.drawable.type_tf, R.drawable.type_tf, R.drawable.type_tf);
        if (result != 0) return result;
        result = getWeatherRes(type, state, "干旱", R.drawable.type_gh, R.drawable.type_gh, R.drawable.type_gh);
        if (result != 0) return result;
        // Several spellings share one icon set, so each alias in the array is tried in order with
        // the same three resources.
        String[] duys = {"多云", "阴天", "阴"};
        for (String name : ArrayUtils.asArrayList(duys)) {
            result = getWeatherRes(type, state, name, R.drawable.type_duy, R.drawable.type_duy_w, R.drawable.type_duy_b);
            if (result != 0) return result;
        }
        String[] dw = {"持续低温", "低温", "阴"};
        for (String name : ArrayUtils.asArrayList(dw)) {
            result = getWeatherRes(type, state, name, R.drawable.type_dw, R.drawable.type_dw, R.drawable.type_dw);
            if (result != 0) return result;
        }
        // For "晴", the default and day states both return type_q_b, and only night returns
        // type_q_w.
        String[] qs = {"晴", "晴天"};
        for (String name : ArrayUtils.asArrayList(qs)) {
            result = getWeatherRes(type, state, name, R.drawable.type_q_b, R.drawable.type_q_w, R.drawable.type_q_b);
            if (result != 0) return result;
        }
        String[] lmjbs = {"路面结冰", "道路冰雪"};
        for (String name : ArrayUtils.asArrayList(lmjbs)) {
            result = getWeatherRes(type, state, name, R.drawable.type_lmjb, R.drawable.type_lmjb, R.drawable.type_lmjb);
            if (result != 0) return result;
        }
        String[] jws = {"寒潮", "寒冷"};
        for (String name : ArrayUtils.asArrayList(jws)) {
            result = getWeatherRes(type, state, name, R.drawable.type_jw, R.drawable.type_jw, R.drawable.type_jw);
            if (result != 0) return result;
        }
        // Reaching this point means every getWeatherRes call returned 0, so the method returns 0.
        return result;
    }

    // state == 0 picks defaultRes, state < 0 picks nightRes, state > 0 picks dayRes
    private static long getWeatherRes(String type, int state, String name, int defaultRes, int nightRes, int dayRes) {
        // Compares with name.equals(type), so a null type simply fails to match instead of
        // throwing.
        if (name.equals(type)) {
            if (state == 0) {
                return defaultRes;
            } else if (state < 0) {
                return nightRes;
            } else if (state > 0) {
                return dayRes;
            }
        }
        return 0;
    }

    /**
     * Converts a speed into an integer grade from 0 to 18. Each band includes its upper bound and
     * excludes its lower bound. For example, 0.3 gives 0, 0.31 gives 1, 4.0 falls in (3.3, 5.4]
     * and gives 3, and anything above 61.2 gives 18.
     */
    public static int getWindScaleBaseOnSpeed(float speed) {
        // Negative speeds and NaN fail every comparison and keep this initial value of 0.
        int result = 0;
        if (speed >= 0 && speed <= 0.3) {
            result = 0;
        } else if (speed > 0.3 && speed <= 1.5) {
            result = 1;
        } else if (speed > 1.5 && speed <= 3.3) {
            result = 2;
        } else if (speed > 3.3 && speed <= 5.4) {
            result = 3;
        } else if (speed > 5.4 && speed <= 7.9) {
            result = 4;
        } else if (speed > 7.9 && speed <= 10.7) {
            result = 5;
        } else if (speed > 10.7 && speed <= 13.8) {
            result = 6;
        } else if (speed > 13.8 && speed <= 17.1) {
            result = 7;
        } else if (speed > 17.1 && speed <= 20.7) {
            result = 8;
        } else if (speed > 20.7 && speed <= 24.4) {
            result = 9;
        } else if (speed > 24.4 && speed <= 28.4) {
            result = 10;
        } else if (speed > 28.4 && speed <= 32.6) {
            result = 11;
        } else if (speed > 32.6 && speed <= 36.9) {
            result = 12;
        } else if (speed > 36.9 && speed <= 41.4) {
            result = 13;
        } else if (speed > 41.4 && speed <= 46.1) {
            result = 14;
        } else if (speed > 46.1 && speed <= 50.9) {
            result = 15;
        } else if (speed > 50.9 && speed <= 56.0) {
            result = 16;
        } else if (speed > 56.0 && speed <= 61.2) {
            result = 17;
        } else if (speed > 61.2) {
            result = 18;
        }
        return result;
    }

}
