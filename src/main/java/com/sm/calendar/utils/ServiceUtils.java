/*
 * Static helpers for a weather and calendar screen. They turn an air-quality number into a level
 * word, weather codes into bitmaps (drawables looked up by name through getDrawableId), a load
 * time into a tag for TagUtils.tryUp, and the current time into a spoken greeting. getFestivalList
 * builds upcoming festival and solar-term entries from dates that comingDays finds by stepping
 * through the com.nlf.calendar Solar and Lunar classes one day at a time. The class has no fields,
 * so no state is shared between calls. getWeatherBitmap with a URL blocks on a Glide download and
 * falls back to a bundled drawable.
 */
package com.sm.calendar.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.peldaria.R;
import com.sm.calendar.beans.FestivalBean;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class ServiceUtils {


    /**
     * Parses pm as a decimal int, so null or non-numeric text throws NumberFormatException. The
     * number is then mapped to a level word by inclusive bands: 0–50, 51–100, 101–150, 151–200,
     * 201–300, 301–500 and above 500. For example "120" falls in 101–150 and returns "轻度". A
     * negative value returns "良", the same word as the 51–100 band.
     */
    public static String getQuality(String pm) {
        final int qty = Integer.parseInt(pm);
        if (qty < 0) {
            return "良";
        } else if (qty <= 50 && qty >= 0) {
            return "优";
        } else if (qty <= 100 && qty >= 51) {
            return "良";
        } else if (qty <= 150 && qty >= 101) {
            return "轻度";
        } else if (qty <= 200 && qty >= 151) {
            return "中度";
        } else if (qty <= 300 && qty >= 201) {
            return "重度";
        } else if (qty <= 500 && qty >= 301) {
            return "严重";
        } else if (qty > 500) {
            return "爆表";
        }

        return "良";
    }

    /**
     * Decodes the drawable named "w" plus the code, so code 7 loads w7. The name is resolved
     * against the context's package, while the bitmap is decoded from the given resources.
     */
    public static Bitmap getWeatherBitmap(Context context, Resources resources, int code) {
        return BitmapFactory.decodeResource(resources, getDrawableId(context, "w" + code));
    }


    /**
     * Collapses many weather codes onto a smaller set of drawables, with each case group picking
     * one name. For example codes 1 to 7 give w0 and code 80 gives w1, and any code not listed,
     * such as 0 or 95, falls to the default w1. The day/night overload below uses these same
     * groups and the same day names.
     */
    public static Bitmap getTmpBitmapBaseOnTmpCode(Context context, Resources resources, int tmpCode) {
        Bitmap bitmap = null;
        switch (tmpCode) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w0"));
                break;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 80:
            case 81:
            case 82:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w1"));
                break;
            case 13:
            case 14:
            case 36:
            case 85:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w2"));
                break;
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
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w3"));
                break;
            case 24:
            case 25:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w13"));
                break;
            case 26:
            case 27:
            case 28:
            case 83:
            case 84:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w18"));
                break;
            case 29:
            case 33:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w20"));
                break;
            case 30:
            case 31:
            case 32:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w29"));
                break;
            case 34:
            case 35:
            case 79:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w45"));
                break;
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
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w4"));
                break;
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w5"));
                break;
            case 49:
            case 50:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w6"));
                break;
            case 51:
            case 52:
            case 66:
            case 91:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w7"));
                break;
            case 53:
            case 67:
            case 78:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w8"));
                break;
            case 54:
            case 68:
            case 92:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w9"));
                break;
            case 55:
            case 56:
            case 57:
            case 69:
            case 70:
            case 93:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w10"));
                break;
            case 58:
            case 59:
            case 71:
            case 72:
            case 73:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w14"));
                break;
            case 60:
            case 61:
            case 74:
            case 75:
            case 77:
            case 94:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w15"));
                break;
            case 62:
            case 76:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w16"));
                break;
            case 63:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w17"));
                break;
            case 64:
            case 65:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w19"));
                break;
            default:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w1"));
        }
        return bitmap;
    }


    /**
     * Resolves a drawable by its resource name at run time through Resources.getIdentifier, scoped
     * to the app's own package. It returns 0 when no drawable has that name, so every w-prefixed
     * name used in this class has to exist as a bundled drawable.
     */
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * Reports appTime, in milliseconds, as one tag per time band with uChannel appended, and each
     * upper bound is inclusive. For example 45000 is above 30000 and at most 60000, so it sends
     * "load_app_time_60s_" plus the channel. Exactly 30000, and any negative value, land in the
     * 30s band, and anything above 600000 goes to the "600s_more" tag.
     */
    public static void reportTime(long appTime, String uChannel) {
        if (appTime <= 1000 * 30) {
            TagUtils.tryUp("load_app_time_30s_" + uChannel);
        } else if (appTime <= 1000 * 60 && appTime > 1000 * 30) {
            TagUtils.tryUp("load_app_time_60s_" + uChannel);
        } else if (appTime <= 1000 * 60 * 5 && appTime > 1000 * 60) {
            TagUtils.tryUp("load_app_time_300s_" + uChannel);
        } else if (appTime <= 1000 * 60 * 10 && appTime > 1000 * 60 * 5) {
            TagUtils.tryUp("load_app_time_600s_" + uChannel);
        } else {
            TagUtils.tryUp("load_app_time_600s_more_" + uChannel);
        }
    }

    /**
     * Each entry is dated on its coming day (today included), sorted by date, and kept when its
     * DateUtil.dateDiff result is zero or more. With isHome only the first three, the nearest, are
     * kept.
     */
    public static List<FestivalBean> getFestivalList(boolean isHome) {
        List<FestivalBean> result = new ArrayList<FestivalBean>();
        // Each lookup below reads one name from this map, so a name that comingDays did not meet
        // within its 366 days gives a null date.
        Map<String, String> days = comingDays();
        result.add(new FestivalBean("霜降", days.get("霜降"), "", R.drawable.icon_festival_sj));
        result.add(new FestivalBean("重阳", days.get("重阳"), "", R.drawable.icon_festival_cy));
        result.add(new FestivalBean("立冬", days.get("立冬"), "", R.drawable.icon_festival_ld));
        result.add(new FestivalBean("小雪", days.get("小雪"), "", R.drawable.icon_festival_xx));
        result.add(new FestivalBean("冬至", days.get("冬至"), "", R.drawable.icon_festival_dz));
        result.add(new FestivalBean("圣诞节", days.get("圣诞节"), "", R.drawable.icon_festival_sdj));
        result.add(new FestivalBean("元旦", days.get("元旦"), "", R.drawable.icon_festival_yd));
        result.add(new FestivalBean("小寒", days.get("小寒"), "", R.drawable.icon_festival_xh));
        result.add(new FestivalBean("大寒", days.get("大寒"), "", R.drawable.icon_festival_dh));
        result.add(new FestivalBean("立春", days.get("立春"), "", R.drawable.icon_festival_lc));
        result.add(new FestivalBean("除夕", days.get("除夕"), "", R.drawable.icon_festival_cx));
        // Only this entry carries a non-empty third value, "休7天"; every other entry passes an
        // empty string.
        result.add(new FestivalBean("春节", days.get("春节"), "休7天", R.drawable.icon_festival_cj));
        result.add(new FestivalBean("情人节", days.get("情人节"), "", R.drawable.icon_festival_qrj));
        result.add(new FestivalBean("雨水", days.get("雨水"), "", R.drawable.icon_festival_ys));
        result.add(new FestivalBean("元宵", days.get("元宵"), "", R.drawable.icon_festival_yx));
        // Dates are compared as text. Because the year, month and day fields are zero-padded, text
        // order matches calendar order, e.g. month 01 sorts before month 10 within the same year.
        result.sort(Comparator.comparing(FestivalBean::getDate));
        List<FestivalBean> upcoming = new ArrayList<FestivalBean>();
        // Because the list is already sorted, the isHome cap is reached by the earliest passing
        // dates. The loop still visits every remaining entry after the cap, but adds nothing more.
        for (int i = 0; i < result.size(); i++) {
            long daysUntil = DateUtil.dateDiff(result.get(i).getDate());
            if (daysUntil >= 0) {
                if (isHome) {
                    if (upcoming.size() < 3) {
                        upcoming.add(result.get(i));
                    }
                } else {
                    upcoming.add(result.get(i));
                }
            }
        }
        return upcoming;
    }

    /**
     * The coming day, within a year from today, of each solar term and solar or lunar festival, as
     * yyyy.MM.dd, also under its name without the trailing 节 ("重阳" for 重阳节).
     */
    private static Map<String, String> comingDays() {
        Map<String, String> days = new HashMap<>();
        // Starts from the current date, so a festival falling today is dated today.
        Solar day = Solar.fromDate(new Date());
        // 366 steps visit today and the next 365 days.
        for (int i = 0; i < 366; i++, day = day.next(1)) {
            Lunar lunar = day.getLunar();
            String date = day.toYmd().replace('-', '.');
            // Copies the solar festival names into a new list so that the lunar festivals and the
            // solar term for the same day can be appended to it.
            List<String> names = new ArrayList<>(day.getFestivals());
            names.addAll(lunar.getFestivals());
            names.add(lunar.getJieQi());
            for (String name : names) {
                // Days are visited forward from today, so putIfAbsent keeps the first, nearest,
                // date for each name and ignores later repeats of it.
                days.putIfAbsent(name, date);
                // The length check keeps two-character names whole, so "春节" is stored only as
                // itself. A longer name such as "元宵节" would also be stored as "元宵".
                if (name.length() > 2 && name.endsWith("节")) {
                    days.putIfAbsent(name.substring(0, name.length() - 1), date);
                }
            }
        }
        return days;
    }

    /**
     * Same lookup as the code-based getWeatherBitmap: the drawable named "w" plus code, e.g. 13
     * gives w13.
     */
    public static Bitmap getTmpBitmap(Context context, Resources resources, int code) {
        return BitmapFactory.decodeResource(resources, getDrawableId(context, "w" + code));
    }

    /**
     * Uses the same code groups and day drawables as the overload without isNight. isNight swaps
     * in a night drawable only for the groups that map to w0, w1, w3, w13, w18, w20, w29 and w45;
     * for example code 3 at night gives w30. Every other group, such as code 40 to w4, and the
     * default w1 ignore isNight.
     */
    public static Bitmap getTmpBitmapBaseOnTmpCode(Context context, Resources resources, int tmpCode, boolean isNight) {
        Bitmap bitmap = null;
        switch (tmpCode) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                if (isNight) {
                    bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w30"));
                } else {
                    bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w0"));
                }
                break;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 80:
            case 81:
            case 82:
                if (isNight) {
                    bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w31"));
                } else {
                    bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w1"));
                }

                break;
            case 13:
            case 14:
            case 36:
            case 85:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w2"));
                break;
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
                if (isNight) {
                    bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w33"));
                } else {
                    bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w3"));
                }
                break;
            case 24:
            case 25:
                if (isNight) {
                    bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w34"));
                } else {
                    bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w13"));
                }

                break;
            case 26:
            case 27:
            case 28:
            case 83:
            case 84:
                if (isNight) {
                    bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w32"));
                } else {
                    bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w18"));
                }

                break;
            case 29:
            case 33:
                if (isNight) {
                    bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w36"));
                } else {
                    bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w20"));
                }

                break;
            case 30:
            case 31:
            case 32:
                if (isNight) {
                    bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w35"));
                } else {
                    bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w29"));
                }

                break;
            case 34:
            case 35:
            case 79:
                if (isNight) {
                    bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w46"));
                } else {
                    bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w45"));
                }

                break;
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
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w4"));
                break;
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w5"));
                break;
            case 49:
            case 50:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w6"));
                break;
            case 51:
            case 52:
            case 66:
            case 91:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w7"));
                break;
            case 53:
            case 67:
            case 78:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w8"));
                break;
            case 54:
            case 68:
            case 92:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w9"));
                break;
            case 55:
            case 56:
            case 57:
            case 69:
            case 70:
            case 93:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w10"));
                break;
            case 58:
            case 59:
            case 71:
            case 72:
            case 73:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w14"));
                break;
            case 60:
            case 61:
            case 74:
            case 75:
            case 77:
            case 94:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w15"));
                break;
            case 62:
            case 76:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w16"));
                break;
            case 63:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w17"));
                break;
            case 64:
            case 65:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w19"));
                break;
            default:
                bitmap = BitmapFactory.decodeResource(resources, getDrawableId(context, "w1"));
        }
        return bitmap;
    }

    /**
     * target.get() blocks until Glide finishes the download, so this must not run on the main
     * thread. Interrupt and download failures are only logged. The method returns the downloaded
     * image, or the bundled w1 drawable when it could not be had.
     */
    public static Bitmap getWeatherBitmap(Context context, String imageUrl) {
        // downloadOnly asks Glide for the image as a file, with 500 by 500 as the target size, and
        // returns a future for that File.
        FutureTarget<File> target = Glide.with(context).load(imageUrl).downloadOnly(500, 500);
        try {
            // get() waits here for the download to finish. A failed download surfaces as
            // ExecutionException.
            String path = target.get().getAbsolutePath();
            Bitmap bitmap = openImage(path);
            // openImage returns null when the file cannot be read or decoded; that case falls
            // through to the bundled drawable.
            if (bitmap != null) {
                return bitmap;
            }

        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return BitmapFactory.decodeResource(context.getResources(), getDrawableId(context, "w1"));
    }

    /**
     * Reads and decodes the file at path. A missing file or a read error is logged and leaves
     * bitmap null, and data that BitmapFactory cannot decode also yields null.
     */
    public static Bitmap openImage(String path) {
        BufferedInputStream in = null;
        Bitmap bitmap = null;
        try {
            in = new BufferedInputStream(new FileInputStream(path));
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Builds the text to be read aloud: a greeting by the current hour, today's month and day, the
     * weekday, then the weather and air-quality parts when given, and a closing line. Hours 6–7,
     * 8–11, 12–13 and 14–18 each get their own greeting, and every other hour (0–5 and 19–23)
     * falls to "晚上好". For example, at hour 5 the text starts with "晚上好" and, since 5 is above 4,
     * ends with the good-day line.
     */
    public static String getVoiceText(String cityName, String weather, String lowTem, String highTem, String windDirection, String aqi) {
        StringBuilder stringBuilder = new StringBuilder();
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日");
        String dateString = formatter.format(currentTime);
        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (currentHour > 5 && currentHour < 8) {
            stringBuilder.append("早上好，");
        } else if (currentHour >= 8 && currentHour < 12) {
            stringBuilder.append("上午好，");
        } else if (currentHour >= 12 && currentHour < 14) {
            stringBuilder.append("中午好，");
        } else if (currentHour >= 14 && currentHour <= 18) {
            stringBuilder.append("下午好，");
        } else {
            stringBuilder.append("晚上好，");
        }
        // The weekday comes from formatting today as yyyy-MM-dd and parsing it back in getWeek.
        // Then "周" is replaced with "星期", so "周一" reads "星期一".
        stringBuilder.append("今天是" + dateString + "。" + ServiceUtils.getWeek(new SimpleDateFormat("yyyy-MM-dd").format(new Date())).replace("周", "星期") + "。");
        stringBuilder.append("现在为您播报天气。");
        // The weather, temperature and wind parts are added together only when weather is
        // non-empty. The other values are not checked, so a null among them is appended as the
        // text "null".
        if (!TextUtils.isEmpty(weather)) {
            stringBuilder.append(cityName + "今天" + weather + "。");
            stringBuilder.append("\n温度" + lowTem + "到" + highTem + "摄氏度。");
            stringBuilder.append("风力" + windDirection);
        }
        // The air-quality part does not depend on the weather part; it needs only aqi to be
        // non-empty.
        if (!TextUtils.isEmpty(aqi)) {
            stringBuilder.append("\n[空气质量]  " + aqi + "。");
        }
        // Hours 0 to 4 end with the late-night reminder, and every later hour ends with the
        // good-day line.
        if (currentHour <= 4) {
            stringBuilder.append("夜深了，请注意休息");
        } else {
            stringBuilder.append("美好的一天从现在开始");
        }
        return stringBuilder.toString();
    }

    /**
     * Parses sdate as yyyy-MM-dd and returns its weekday label. Text that does not parse goes
     * through getWeek(0), which returns an empty string.
     */
    public static String getWeek(String sdate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime((Date) format.parseObject(sdate));
            // DAY_OF_WEEK ranges 1~7: 1=星期日, 7=星期六
            return getWeek(c.get(Calendar.DAY_OF_WEEK));
        } catch (ParseException e) {
            return getWeek(0);
        }
    }

    public static String getWeek(int code) {
        // Shifts a Calendar.DAY_OF_WEEK value from 1..7 to an array index 0..6. For example
        // Calendar.MONDAY, which is 2, becomes index 1, "周一". Codes below 1 or above 7 return an
        // empty string.
        --code;
        String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        if (code < 0) {
            return "";
        }
        if (code >= 7) {
            return "";
        }
        return weeks[code];
    }
}
