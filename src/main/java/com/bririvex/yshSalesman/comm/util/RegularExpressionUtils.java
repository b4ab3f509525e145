/*
 * Static helpers that check and mask 11-digit mobile numbers, format numbers and dates for
 * display, split dash-separated dates into parts or Chinese-labelled text, scale money into 元, 万元
 * or 亿元, and strip HTML tags. No state is shared between calls. hidePhoneNums relies on
 * judgePhoneNums, which chains isMatchLength and isMobileNO. The String overload of
 * showDecimalPlaces delegates to the double overload. Several helpers swallow parse failures and
 * return their input unchanged, while the year, month and day extractors let NumberFormatException
 * escape.
 */
package com.bririvex.yshSalesman.comm.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegularExpressionUtils {

    /**
     * 手机号正则匹配
     *
     * @param phoneNums
     * @return boolean
     */
    public static boolean judgePhoneNums(String phoneNums) {
        // The length test runs before the pattern, and isMatchLength calls isEmpty, so a null
        // argument throws NullPointerException here instead of returning false.
        if (isMatchLength(phoneNums, 11) && isMobileNO(phoneNums)) {
            return true;
        }
        return false;
    }

    /**
     * 手机号正则匹配
     *
     * @param phoneNums
     * @return boolean
     */
    public static boolean isMobileNO(String phoneNums) {
        if (TextUtils.isEmpty(phoneNums)) {
            return false;
        } else {
            // matches() must cover the whole string: a leading 1, then one of 3, 4, 5, 7, 8 or 9,
            // then exactly nine more digits. So "13812345678" passes, while "12812345678" fails on
            // its second digit.
            return phoneNums.matches("[1][345789]\\d{9}");
        }
    }

    /**
     * 判断字数是否相等
     *
     * @param str
     * @param length
     * @return boolean
     */
    public static boolean isMatchLength(String str, int length) {
        // str must be non-null, and an empty string is rejected even for length 0, so
        // isMatchLength("", 0) returns false.
        if (str.isEmpty()) {
            return false;
        } else {
            return str.length() == length ? true : false;
        }
    }

    /**
     * 隐藏手机号码中间4位，隐藏后效果如下：188****8888
     */
    public static String hidePhoneNums(String phoneNums) {
        // A valid number keeps its first three and last four characters: "18812345678" becomes
        // "188****5678".
        if (judgePhoneNums(phoneNums)) {
            StringBuilder builder = new StringBuilder();
            builder.append(phoneNums.substring(0, 3));

            for (int i = 0; i < 4; i++) {
                builder.append("*");
            }

            builder.append(phoneNums.substring(7, 11));

            return builder.toString();
        } else {
            // Any other string gets the same mask over indexes 3 to 6 and keeps everything from
            // index 7 on, so a 13-character input shows its last six characters. Inputs shorter
            // than 7 characters throw inside the try and fall through to returning the input
            // unchanged.
            try {
                StringBuilder builder = new StringBuilder();
                builder.append(phoneNums.substring(0, 3));

                for (int i = 0; i < 4; i++) {
                    builder.append("*");
                }

                builder.append(phoneNums.substring(7, phoneNums.length()));

                return builder.toString();
            } catch (Exception e) {

            }
        }
        return phoneNums;
    }

    /**
     * 展示小数点位数
     *
     * @param value
     * @param bit
     * @return String
     */
    public static String showDecimalPlaces(String value, int bit) {
        // A parse failure, including a null or non-numeric value, leaves value as passed in, so
        // "abc" comes back as "abc". A numeric string is reformatted by the double overload:
        // ("3.14159", 2) gives "3.14".
        try {
            double v = Double.valueOf(value);
            value = showDecimalPlaces(v, bit);
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * 展示格式化的日期
     *
     * @param value
     * @param formatSource 源格式
     * @param formatOut    输出格式
     * @return String
     */
    @SuppressLint("SimpleDateFormat")
    public static String showFormatDate(String value, String formatSource, String formatOut) {
        // Lenient mode is off, so out-of-range fields such as month 13 fail instead of rolling
        // over. Any failure (a bad pattern, unparseable text or null) returns value unchanged.
        try {
            SimpleDateFormat format = new SimpleDateFormat(formatSource);
            format.setLenient(false);
            Date date = format.parse(value);

            format = new SimpleDateFormat(formatOut);
            value = format.format(date);
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * 展示小数点位数
     *
     * @param value
     * @param bit
     * @return String
     */
    public static String showDecimalPlaces(double value, int bit) {
        // Magnitudes of 1000 and above get grouping separators through DecimalFormat. The pattern
        // is ",###" plus a dot and bit zeros, so 12345.678 with bit 2 uses ",###.00" and yields
        // "12,345.68" with default-locale symbols.
        if (Math.abs(value) >= 1000) {
            String codeFormat = ",###";
            if (bit != 0) {
                codeFormat = codeFormat + ".";
                for (int i = 0; i < bit; i++) {
                    codeFormat = codeFormat + "0";
                }
            }

            DecimalFormat decimalFormat = new DecimalFormat(codeFormat);
            return decimalFormat.format(value);
        }

        // Smaller values get no grouping and use String.format with bit fraction digits. So
        // 3.14159 with bit 2 gives "3.14", and 999.5 with bit 0 rounds to "1000" without a
        // separator.
        return String.format("%." + bit + "f", value);
    }

    /**
     * 从月日中显示中文   MM-dd  --> MM月dd日 11月10日
     *
     * @param time
     * @return String
     */
    public static String getChineseFromMonthDay(String time) {
        // A null time throws. "3-7" splits into ["3", "7"] and gives "3月7日", while a string with
        // no dash yields only the month part, so "3" gives "3月".
        String[] split = time.split("-");

        String month = null, day = null;
        if (split.length > 0) {
            month = split[0];
        }

        if (split.length > 1) {
            day = split[1];
        }

        String result = null;
        if (month != null) {
            result = month + "月";
        }

        if (day != null) {
            result = result + day + "日";
        }

        return result;
    }

    /**
     * 从 年月日中显示中文   yyyy-MM-dd  --> yyyy年MM月dd日 2017年11月10日
     *
     * @param time
     * @return String
     */
    public static String getChineseFromYearMonthDay(String time) {
        // Pieces are taken by position, so a two-piece input yields only year and month labels,
        // and pieces after the third are ignored. A null time throws NullPointerException.
        String[] split = time.split("-");

        String year = null, month = null, day = null;
        if (split.length > 0) {
            year = split[0];
        }
        if (split.length > 1) {
            month = split[1];
        }

        if (split.length > 2) {
            day = split[2];
        }

        String result = null;
        if (year != null) {
            result = year + "年";
        }

        if (month != null) {
            result = result + month + "月";
        }

        if (day != null) {
            result = result + day + "日";
        }
        return result;
    }

    /**
     * 从 年月日中获取年份    yyyy-MM-dd  --> yyyy
     *
     * @param time
     * @return int
     */
    public static int getYearFromYearMonthDay(String time) {
        // Null or empty input returns 0. Otherwise the first dash-separated piece must be an
        // integer, or Integer.valueOf throws NumberFormatException.
        if (TextUtils.isEmpty(time)) {
            return 0;
        }

        String[] split = time.split("-");
        if (split.length > 0) {
            return Integer.valueOf(split[0]);
        }

        return 0;
    }


    /**
     * 从 年月日中获取月份    yyyy-MM-dd  --> MM
     *
     * @param time
     * @return int
     */
    public static int getMonthFromYearMonthDay(String time) {
        // Returns the second piece as an int with leading zeros dropped, so "05" becomes 5. An
        // input without a dash returns 0.
        if (TextUtils.isEmpty(time)) {
            return 0;
        }

        String[] split = time.split("-");
        if (split.length > 1) {
            return Integer.valueOf(split[1]);
        }

        return 0;
    }

    /**
     * 从 年月日中获取天数    yyyy-MM-dd  --> dd
     *
     * @param time
     * @return int
     */
    public static int getDayFromYearMonthDay(String time) {
        // Works like the month extractor on the third piece. A two-piece string returns 0.
        if (TextUtils.isEmpty(time)) {
            return 0;
        }

        String[] split = time.split("-");
        if (split.length > 2) {
            return Integer.valueOf(split[2]);
        }

        return 0;
    }

    /**
     * 获取金额，返回对应的金额形式
     *
     * @param money 自适应金钱  单位 元 万元 亿元，如：194000000 -->1.9亿元
     * @return Money
     */
    public static Money calculateMoney(double money) {
        // Thresholds apply to the raw amount. Negatives clamp to 0 元, values under 10000 stay in
        // 元, and values under 100000000 are divided by 10000, so 25000 becomes 2.5 万元. Anything
        // larger is divided by 100000000, so 194000000 becomes 1.94 亿元. The float cast keeps only
        // about seven significant digits.
        if (money < 0) {
            return new Money(0f, "元");
        }

        if (money < 10000) {
            return new Money((float) money, "元");
        }

        if (money < 100000000) {
            return new Money((float) (money / 10000), "万元");
        }

        return new Money((float) (money / 100000000), "亿元");
    }

    /**
     * 去html取标签，获取文本
     *
     * @param htmlStr
     * @return String
     */
    public static String getHtmlText(String htmlStr) {
        // Removes every tag: a <, an optional /, one or more non-> characters and a >. So
        // "<p>Hi</p>" becomes "Hi".
        String regEx_html = "</?[^>]+>";
        Pattern p_html = Pattern.compile(regEx_html);
        Matcher m_html = p_html.matcher(htmlStr);
        htmlStr = m_html.replaceAll("");
        //去除所在的空格回车换行符
        String regEx_space = "<a>\\s*|\t|\r|\n</a>";
        Pattern p_space = Pattern.compile(regEx_space);
        Matcher m_space = p_space.matcher(htmlStr);
        htmlStr = m_space.replaceAll("");
        //去除nbsp
        htmlStr = htmlStr.replaceAll("&nbsp;", "");
        return htmlStr;
    }

    /**
     * 自适应金钱 实体类
     */
    public static class Money {
        /**
         * Holds the amount already scaled to unit by calculateMoney. Both fields are set only in
         * the constructor and are exposed read-only.
         */
        private float amount;
        private String unit;

        public Money(float amount, String unit) {
            this.amount = amount;
            this.unit = unit;
        }

        public float getAmount() {
            return amount;
        }

        public String getUnit() {
            return unit;
        }
    }
}
