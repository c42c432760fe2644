/*
 * Converts between timestamps, Date objects and date strings, and computes weekday names, week
 * ranges, durations and day gaps. It chooses 12- or 24-hour patterns from the system setting. Each
 * call builds its own SimpleDateFormat, so no formatter instance is shared. judgeTimeMode supplies
 * the 12/24-hour choice to the formatting, parsing and night-time methods. Week ranges are built
 * by getFromToDate, and several string conversions chain through dateToString and stringToDate.
 */
package com.jalbedor.weather.data.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

  public static  String format_type_1 = "yyyy/MM/dd HH:mm";

  /**
   * Formats timeStamp with the caller's pattern in the default time zone.
   */
  public static String formatDate(Context context,long timeStamp,String type){
    SimpleDateFormat  simpleDateFormat = new SimpleDateFormat(type);
    return simpleDateFormat.format(new Date(timeStamp));
  }

  /**
   * Uses hh (1-12) when the system setting is "12" and HH (0-23) otherwise, so an empty or null
   * setting gives 24-hour output.
   */
  public static String formatDate(Context context,long timeStamp){
    String timeMode = judgeTimeMode(context);
    SimpleDateFormat  simpleDateFormat ;
    Date date = new Date(timeStamp);
    if ("12".equals(timeMode)){
       simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd hh:mm");
    }else {
       simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
    }

    return simpleDateFormat.format(date);
  }

  public static String formatDateHourAndMin(Context context,long timeStamp){
    String timeMode = judgeTimeMode(context);
    SimpleDateFormat  simpleDateFormat ;
    Date date = new Date(timeStamp);
    if ("12".equals(timeMode)){
      simpleDateFormat = new SimpleDateFormat("hh:mm");
    }else {
      simpleDateFormat = new SimpleDateFormat("HH:mm");
    }

    return simpleDateFormat.format(date);
  }

  /**
   * Parses with the same 12/24-hour pattern that formatDate(Context,long) writes, and returns 0
   * when parsing fails.
   */
  public static long getTimeMillisForDate(Context context, String date){
    long time = 0;
    try {
      SimpleDateFormat  simpleDateFormat ;
      String timeMode = judgeTimeMode(context);

      if ("12".equals(timeMode)){
         simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd hh:mm");
      }else {
         simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
      }

       time = simpleDateFormat.parse(date).getTime();
    }catch (Exception e){
      e.printStackTrace();
    }

    return time;
  }

  /**
   * DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so subtracting 1 gives an index into weekMap;
   * for example, a Wednesday gives 4 - 1 = 3. On a parse failure the preset weekDay value is
   * returned.
   */
  public static String getWeek(String timeDate){
    String weekDay = "周一";
    String weekMap[] = {"周日","周一","周二","周三","周四","周五","周六"};
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
    Date date = null;
    Calendar cal = Calendar.getInstance();
    try {
      date = (Date) sdf.parseObject(timeDate);
      cal.setTime(date);
      int day = cal.get(Calendar.DAY_OF_WEEK) - 1;
      weekDay = weekMap[day];
    } catch (ParseException e) {
      e.printStackTrace();
    }

    return weekDay;
  }

  /**
   * Formats the timestamp as yyyy/MM/dd and reuses getWeek(String), so both weekday lookups follow
   * one path.
   */
  public static String getWeek(long time){
    Date date = new Date(time);
    SimpleDateFormat  simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
    String dateText = simpleDateFormat.format(date);
    return getWeek(dateText);
  }

  /**
   * Returns an empty string unless the device runs API 23 or later and write-settings permission
   * is granted. Otherwise it returns the TIME_12_24 system value, which may be null. Every caller
   * here compares the result with "12", so any other value means 24-hour.
   */
  public static String judgeTimeMode(Context context) {
    ContentResolver resolver = context.getContentResolver();
    String timeMode = "";
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PermissionUtils.isGrantedWriteSettings()){
         timeMode = Settings.System.getString(resolver,
                 Settings.System.TIME_12_24);
      }

    } catch (Exception e) {
      e.printStackTrace();
    }

    return timeMode;
  }

  /**
   * Night means from 19:00 until midnight. In 12-hour mode any AM time counts as day and PM hours
   * 7 to 11 count as night; in 24-hour mode hours 19 to 23 count as night. Hours after midnight
   * count as day in both modes.
   */
  public static boolean isNightTime(Context context){

    long currentTime = System.currentTimeMillis();

    String timeMode = judgeTimeMode(context);

    if ("12".equals(timeMode)){
      Calendar calendar = Calendar.getInstance();
      int amPm = calendar.get(Calendar.AM_PM);
      if (amPm == Calendar.AM){
        return false;
      }

      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd hh:mm");
      String date = simpleDateFormat.format(new Date(currentTime));
      // The formatted text follows "yyyy/MM/dd hh:mm", so the part after the space starts with a
      // two-digit hour; for example, "07:15" gives 7.
      String time = date.split(" ")[1];
      int hour = Integer.parseInt(time.substring(0,2));
      // 下午 12 点（hh 格式为 12）不算夜间
      if (hour > 6 && hour != 12){
        return true;
      }

      return false;
    }else {
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
      String date = simpleDateFormat.format(new Date(currentTime));
      String time = date.split(" ")[1];
      int hour = Integer.parseInt(time.substring(0,2));
      if (hour > 18){
        return true;
      }
      return false;

    }
  }

  /**
   * Calendar.MONTH is zero-based, hence m + 1, so a month field of 0 prints "01". HOUR_OF_DAY
   * keeps the result in 24-hour form whatever the system setting is.
   */
  public static String getDateString(Calendar c) {
    int y = c.get(Calendar.YEAR);
    int m = c.get(Calendar.MONTH);
    int d = c.get(Calendar.DAY_OF_MONTH);
    int hour = c.get(Calendar.HOUR_OF_DAY);
    int minute = c.get(Calendar.MINUTE);

    return String.format(Locale.getDefault(), "%d/%02d/%02d %02d:%02d", y, m + 1, d, hour, minute);
  }

  /**
   * Splits milliseconds into days, hours, minutes and seconds, leaving out zero parts and any
   * leftover milliseconds. For example, 90061000 gives "1天1时1分1秒", 3600000 gives "1时", and 0 gives
   * an empty string.
   */
  public static String formatDuring(long durationTime){
    StringBuffer sb = new StringBuffer();
    long day = durationTime / (24 * 60 * 60 * 1000);
    if(day != 0){
      sb.append(day + "天");
    }
    long hour = (durationTime % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
    if(hour != 0){
      sb.append(hour + "时");
    }
    long min = ((durationTime % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000)) / (60 * 1000);
    if(min != 0){
      sb.append(min + "分");
    }
    long sec = (((durationTime % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000)) % (60 * 1000)) / 1000;
    if(sec != 0){
      sb.append(sec + "秒");
    }
    return sb.toString();
  }


  public static String formatDurationTime(long durationTime){
    SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
    format.setTimeZone(TimeZone.getTimeZone("CTM-8"));
    return format.format(new Date(durationTime));
  }

  /**
   * Moves the date by dayOffset calendar days before formatting; a negative offset goes back, and
   * month and year boundaries roll over.
   */
  public static String getDay(Date date , int dayOffset, String type){
    Calendar c = Calendar.getInstance();
    c.setTime(date);
    c.add(Calendar.DATE,dayOffset);
    return dateToString(c.getTime(), type);
  }

  public static String dateToString(Date data, String formatType) {
    return new SimpleDateFormat(formatType).format(data);
  }

  /**
   * The value is formatted, parsed and formatted again with the same pattern, so the text equals a
   * single format of currentTime.
   */
  public static String longToString(long currentTime, String formatType)
          throws ParseException {
    Date date = longToDate(currentTime, formatType); // long类型转成Date类型
    String strTime = dateToString(date, formatType); // date类型转成String
    return strTime;
  }

  /**
   * String类型转换为date
   * @param strTime
   * @param formatType
   * @return Date
   * @throws ParseException
   */
  public static Date stringToDate(String strTime, String formatType)
          throws ParseException {
    SimpleDateFormat formatter = new SimpleDateFormat(formatType);
    return formatter.parse(strTime);
  }

  /**
   * long转换为Date类型
   * @param currentTime
   * @param formatType
   * @return Date
   * @throws ParseException
   */
  public static Date longToDate(long currentTime, String formatType)
          throws ParseException {
    Date dateOld = new Date(currentTime); // 根据long类型的毫秒数生命一个date类型的时间
    String sDateTime = dateToString(dateOld, formatType); // 把date类型的时间转换为string
    // Parsing the formatted text drops every field the pattern does not contain; with "yyyy/MM/dd"
    // the result is midnight of that day.
    Date date = stringToDate(sDateTime, formatType); // 把String类型转换为Date类型
    return date;
  }

  /**
   * String类型转换为long类型
   * @param strTime
   * @param formatType
   * @return long
   * @throws ParseException
   */
  public static long stringToLong(String strTime, String formatType)
          throws ParseException {
    Date date = stringToDate(strTime, formatType); // String类型转成date类型
    if (date == null) {
      return 0;
    } else {
      long currentTime = dateToLong(date); // date类型转成long类型
      return currentTime;
    }
  }

  /**
   * Date类型转换为long类型
   * @param date
   * @return long
   */
  public static long dateToLong(Date date) {
    return date.getTime();
  }



  /**
   * 在日期的指定字段上增加数量
   *
   * @param sourceDate
   *          源日期 yyyy-MM-dd HH:mm
   * @param amount
   *          增加的数量
   * @param field
   *          Calendar 字段
   * @param formater
   *          返回的日期格式
   * @return 增加后的日期
   */
  public static String addDate(String sourceDate, int amount, int field, String formater) {
    // The source is always parsed as yyyy-MM-dd HH:mm, whatever formater says; formater shapes
    // only the returned text. A source that cannot be parsed gives an empty string.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    Date dt = null;
    SimpleDateFormat resultFormat = new SimpleDateFormat(formater);
    try {
      dt = sdf.parse(sourceDate);
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
    if (dt == null) {
      return "";
    }
    System.out.println("front:" + sdf.format(dt)); // 显示输入的日期
    Calendar rightNow = Calendar.getInstance();
    rightNow.setTime(dt);
    // Calendar.add rolls over into larger fields, so adding 1 to Calendar.DATE on the last day of
    // a month gives the first day of the next month.
    rightNow.add(field, amount);
    Date newDate = rightNow.getTime();
    String reStr = sdf.format(newDate);
    System.out.println("after:" + reStr); // 打印出增加后的日期
    return resultFormat.format(newDate);
  }

  /**
   * 两个日期比较大小
   *
   * @param b_date
   * @param e_date
   * @return true 代表 b_date 不晚于 e_date
   */
  public static boolean dateBefore(String b_date, String e_date) {
    // Requires zero-padded year-month-day text. The dashes are removed and the digits compared as
    // numbers, so each date becomes one eight-digit value. Non-digit text makes Long.valueOf throw
    // NumberFormatException.
    return Long.valueOf(b_date.replaceAll("-", "")) <= Long.valueOf(e_date.replaceAll("-", ""));
  }

  /**
   * 比较时间大小
   *
   * @param b_time
   * @param e_time
   * @return
   */
  public static boolean timeBefore(String b_time, String e_time) {
    // Colons are removed and the digits compared as numbers, so "09:30" becomes 930 and "10:00"
    // becomes 1000; both sides need the same zero-padded layout.
    return Long.valueOf(b_time.replaceAll(":", "")) <= Long.valueOf(e_time.replaceAll(":", ""));
  }

  /**
   * Any failure, including a date that cannot be parsed, returns 0.
   */
  public static Long string2Long(String date, String format) {
    try {
      final SimpleDateFormat f = new SimpleDateFormat(format);
      return f.parse(date).getTime();
    } catch (Exception e) {

    }
    return 0L;
  }

  /**
   * @param nowTime
   *          当前时间
   * @param startTime
   *          开始时间
   */
  public static int differentDaysByMillisecond(String nowTime, String startTime) {
    Date startDate = strToDateLong(startTime);
    Date nowDate = strToDateLong(nowTime);
    // Counts whole days from nowTime to startTime, truncated toward zero: a start three days after
    // now gives 3, and an earlier start gives a negative count.
    int days = (int) ((startDate.getTime() - nowDate.getTime()) / (1000 * 3600 * 24));
    return days;
  }

  /**
   * 将时间格式字符串转换为时间 yyyy-MM-dd
   *
   * @return
   */
  public static Date strToDateLong(String strDate) {
    // Parsing with a ParsePosition returns null instead of throwing when the text does not match,
    // and it ignores any text after the date.
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
    ParsePosition pos = new ParsePosition(0);
    return formatter.parse(strDate, pos);
  }

  /**
   * nowWeekday runs from Monday=1 to Sunday=7, so a Sunday ends its own week. w == 0 gives the
   * Monday and any other w gives the Sunday. Example, on a Wednesday (3): Monday is -2 days and
   * Sunday is +4. Each step of n or weekIndex moves both back 7 days.
   */
  public static String getFromToDate(SimpleDateFormat df, Date nowDate, int n, int w,int weekIndex) {
    Calendar mycal = Calendar.getInstance();
    mycal.setTime(nowDate);
    int nowWeekday = mycal.get(Calendar.DAY_OF_WEEK);
    nowWeekday = nowWeekday - 1;
    if (nowWeekday == 0) {
      nowWeekday = 7;
    }
    int mondayPlus = 0;
    if (w == 0) {
      mondayPlus = 1 - nowWeekday;
    } else {
      mondayPlus = 7 - nowWeekday;
    }
    // weekIndex adds one more week back: with n = 1, weekIndex 0 stays in this week and weekIndex
    // 1 gives the previous week.
    int dayPlus = mondayPlus - (n - 1 + weekIndex) * 7;

    mycal.add(Calendar.DATE, dayPlus);
    return df.format(mycal.getTime());
  }

  /**
   *
   * 在指定模式中某周从周一到周日的时间
   *
   * @param n
   *          。 n = 1 返回这一周 n = 2 返回上一周 n=3 返回上上周
   * @param df
   */
  public static String[] getNWeekTimeInterval(int n, SimpleDateFormat df) {

    String[] finalstr = new String[2];
    String mondayStr = getFromToDate(df, new Date(), n, 0,0);
    String sundayStr = getFromToDate(df, new Date(), n, 1,0);

    // Index 0 holds the Monday and index 1 the Sunday of the chosen week.
    finalstr[0] = mondayStr;
    finalstr[1] = sundayStr;
    return finalstr;
  }

  /**
   * Works like getNWeekTimeInterval but one week earlier, so n = 1 returns last week's Monday and
   * Sunday.
   */
  public static String[] getNWeekTimeIntervalTwo(int n, SimpleDateFormat df) {

    String[] finalstr = new String[2];
    String mondayStr = getFromToDate(df, new Date(), n, 0,1);
    String sundayStr = getFromToDate(df, new Date(), n, 1,1);

    finalstr[0] = mondayStr;
    finalstr[1] = sundayStr;
    return finalstr;
  }

  /**
   * @param df
   *          时间格式
   * @return 返回this week的起始时间
   */
  public static String[] getThisWeekTimeInterval(String df) {
    return getNWeekTimeInterval(1, new SimpleDateFormat(df));
  }

  /**
   * @param df
   *          df 指定好的一个时间格式
   * @return last week的起始和结束时间
   */
  public static String[] getLastWeekTimeInterval(SimpleDateFormat df) {
    return getNWeekTimeIntervalTwo(1, df);
  }

  public static String getWeekOfDate(String time) {
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    Date date = null;
    try {
      date = sdf.parse(time);
    } catch (ParseException e) {
      e.printStackTrace();
      return "";
    }
    String[] weekDays = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };

    Calendar cal = Calendar.getInstance();
    cal.setTime(date);

    // DAY_OF_WEEK starts at Sunday=1, so the index runs from 0 for Sunday to 6 for Saturday.
    int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
    if (w < 0) {
      w = 0;
    }

    return weekDays[w];
  }

  public static String getTodayDate() {

    // Today's date as an eight-digit yyyyMMdd string in the default time zone.
    return formatDate(Utils.getApp(),System.currentTimeMillis(),"yyyyMMdd");  }

}
