/*
 * Turns epoch-millisecond timestamps, given as long or numeric String, into date strings in
 * several patterns, and builds weekday values and date lists from the current date. Each formatter
 * is created per call and uses the device's default time zone and locale. Most String-input
 * converters let NumberFormatException escape. stringToDate instead returns its input on failure,
 * and getStrTime6 returns null for empty input. getUTCTimeLong stands apart: it rebuilds the
 * current time as UTC+8 wall-clock fields and reparses them.
 */
package com.bririvex.yshSalesman.comm.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimeUtil {

    /**
     * 获取当前时间（UTC+8，秒）
     * */
    public static long getUTCTimeLong(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        StringBuffer timeString = new StringBuffer();
        Calendar cal = Calendar.getInstance();
        // Subtracting the zone and daylight offsets shifts the calendar's fields to UTC wall-clock
        // time before 8 hours are added to the hour.
        int zoneOffset = cal.get(java.util.Calendar.ZONE_OFFSET);
        int dstOffset = cal.get(java.util.Calendar.DST_OFFSET);
        cal.add(java.util.Calendar.MILLISECOND, -(zoneOffset + dstOffset));
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DATE);
        // hour can reach 31 here. SimpleDateFormat is lenient by default, so hour 27 rolls over to
        // 03 on the next day when parsed.
        int hour = cal.get(Calendar.HOUR_OF_DAY) + 8;
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);
        timeString.append(year).append("-").append(month).append("-")
                .append(day).append(" ").append(hour).append(":")
                .append(minute).append(":").append(second);
        try {
            // Parsing happens in the default zone. On a UTC+8 device the result equals the current
            // epoch second; on a UTC device it is 28800 seconds ahead of it.
            Date d = sdf.parse(timeString.toString());
            return d.getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /***
     * 这个方法可以将时间戳转为时间,Long转String类型
     *
     * @param longTime
     * @return
     */
    public static String longToDate(long longTime) {
        Date date = new Date(longTime);
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sd.format(date);
    }

    public static String longPointDate(long longTime) {
        Date date = new Date(longTime);
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
        return sd.format(date);
    }
    /**
     * Keeps only the year and month, labelled with 年 and 月.
     */
    public static String getLongPointDate(long longTime) {
        Date date = new Date(longTime);
        SimpleDateFormat sd = new SimpleDateFormat("yyyy年MM月");
        return sd.format(date);
    }
    /***
     * 这个方法可以将时间戳转为时间,Long转String类型
     *
     * @param longTime
     * @return
     */
    public static String getLongToDate(long longTime) {
        // Produces 14 digits with no separators, year first and seconds last.
        Date date = new Date(longTime);
        SimpleDateFormat sd = new SimpleDateFormat("yyyyMMddHHmmss");
        return sd.format(date);
    }
    public static String getloToDate(long longTime) {
        Date date = new Date(longTime);
        SimpleDateFormat sd = new SimpleDateFormat("yyyyMMdd");
        return sd.format(date);
    }

    /***
     * 这个方法可以将时间戳转为时间,String转String类型
     *
     * @param strTime
     * @return
     */
    public static String getStrTime6(String strTime) {
        String times = null;
        // Null or empty input returns null. Any other text must be a millisecond count, or
        // Long.valueOf throws NumberFormatException. The pattern puts two spaces between date and
        // time.
        if (!TextUtils.isEmpty(strTime)) {
            SimpleDateFormat sd = new SimpleDateFormat(
                    "yyyy/MM/dd  HH:mm");
            long l = Long.valueOf(strTime);
            String time = sd.format(new Date(l));
            times = time;
        }
        return times;
    }

    /***
     * 这个方法可以将时间戳转为时间,String转String类型
     *
     * @param strTime
     * @return
     */
    public static String getStringToDate(String strTime) {
        // Null or non-numeric input throws NumberFormatException.
        long longTime = Long.parseLong(strTime);
        Date date = new Date(longTime);
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sd.format(date);

    }

    /***
     * 这个方法可以将时间戳转为时间,String转String类型
     *
     * @param strTime
     * @return
     */
    public static String stringToDate(String strTime) {

        // Any failure returns the argument unchanged, so text that is already formatted passes
        // through as is.
        try {
            long longTime = Long.parseLong(strTime);
            Date date = new Date(longTime);
            SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return sd.format(date);
        } catch (Exception e) {
            return strTime;
        }
    }

    /***
     * 这个方法可以将时间戳转为时间,String转String类型
     *
     * @param strTime
     * @return
     */
    public static String getStrToDate(String strTime) {
        long longTime = Long.parseLong(strTime);
        Date date = new Date(longTime);
        SimpleDateFormat sd = new SimpleDateFormat("yyyyMMdd");
        return sd.format(date);

    }

    /***
     * 这个方法可以将时间戳转为时间,String转String类型
     *
     * @param strTime
     * @return
     */
    public static String getStringPointDate(String strTime) {
        long longTime = Long.parseLong(strTime);
        Date date = new Date(longTime);
        SimpleDateFormat sd = new SimpleDateFormat("yyyy.MM.dd");
        return sd.format(date);

    }

    /***
     * 这个方法可以将时间戳转为时间,String转String类型
     *
     * @param strTime
     * @return
     */
    public static String stringPointDate(String strTime) {
        long longTime = Long.parseLong(strTime);
        Date date = new Date(longTime);
        SimpleDateFormat sd = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        return sd.format(date);

    }

    /***
     * 这个方法可以将时间戳转为时间,String转String类型
     *
     * @param strTime
     * @return
     */
    public static String longPointDate(String strTime) {
        // Parses the string and applies the same pattern as longPointDate(long), but throws on
        // non-numeric text.
        long longTime = Long.parseLong(strTime);
        Date date = new Date(longTime);
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
        return sd.format(date);

    }

    //获取今天是星期几（Calendar.DAY_OF_WEEK）
    public static int getWeekDay() {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
        return  calendar.get(Calendar.DAY_OF_WEEK);
    }

    public static List<String> getDay() {
        List<String> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int mDateDay = calendar.get(calendar.DAY_OF_MONTH);
        // week is 0 for Sunday through 6 for Saturday, which is the number of days back to this
        // week's Sunday.
        int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        int j;
        for (int i = 0; i < 7; i++) {
            j = i;
            // Cloning for each entry keeps every date relative to today. The lenient calendar
            // rolls DATE values below 1 or past month end into the adjacent month: on a Wednesday
            // the 3rd, week is 3 and i = 0 sets DATE 0, the previous month's last day.
            Calendar day = (Calendar) calendar.clone();
            day.set(Calendar.DATE, mDateDay + j - week);//按照今天天数减去今天在一个星期的值就是这个星期的第一天(定位是周日)。然后+上j（0-6）纸依次增加天数
            list.add(df.format(day.getTime()));
        }
        return  list ;
    }

    // 从今天起往前30天的日期
    public static List<String> get30Day() {
        List<String> list = new ArrayList<>();
        long l_current = System.currentTimeMillis();
        for (int i = 0; i < 30; i++) {
            // Steps back whole 24-hour periods from now, so index 0 is today and index 29 is 29
            // days earlier.
            long l = l_current - (long) i * 86400000L;
            list.add(longPointDate(l)) ;
        }
        return  list ;
    }

    //日期
    public static String getBirthday(Date date, String birthday_format) {
        String result = "";
        // A null date returns an empty string. birthday_format may be any SimpleDateFormat
        // pattern.
        if (date != null) {
            SimpleDateFormat format = new SimpleDateFormat(birthday_format);
            result = format.format(date);
        }
        return result;
    }

    //获取时间为周几
    public static String getWeekOfDate(String date_str) {
        String[] weekOfDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Date date = null;//将字符串的日期转为Date类型
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // On a ParseException, date stays null and the weekday of the current date is returned
            // instead.
            date = format.parse(date_str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();//创建Calendar对象
        if (date != null) {
            calendar.setTime(date);
        }
        // DAY_OF_WEEK minus one gives 0 for Sunday up to 6 for Saturday, which matches the order
        // of weekOfDays.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;//获取指定日期转换成星期几
        if (dayOfWeek < 0) {
            dayOfWeek = 0;
        }
        return weekOfDays[dayOfWeek];
    }
}
