/*
 * Parses the date text written by the time picker into epoch seconds as a string, makes a
 * millisecond-based id for file names, and checks for plain decimal numbers.
 */
package com.pelsazo.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 说明:文本工具
 */
public class MyTextUtils {

    /** 时间选择框写出的格式(DateTimePickDialogUtilNew)，可带秒 */
    private static final String[] TIME_FORMATS = {"yyyy年MM月dd日 HH时mm分ss秒", "yyyy年MM月dd日 HH时mm分"};

    /** 选择框的时间文字 → 服务器时间(秒数)；认不出时为空串 */
    public static String getTime(String text) {
        // The format with seconds is tried first: parse does not need to consume the whole text,
        // so the minutes-only format would also accept text with seconds and drop them.
        for (String format : TIME_FORMATS) {
            try {
                // Milliseconds divided by 1000 truncate to whole seconds, read in the default time
                // zone.
                return String.valueOf(new SimpleDateFormat(format, Locale.CHINA).parse(text).getTime() / 1000);
            } catch (ParseException e) {
                // 试下一种格式
            }
        }
        return "";
    }

    /** 文件名用的唯一编号 */
    public static String buildID() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** 是否为数字(可带小数) */
    public static boolean checkNumber(String text) {
        // Accepts "12" and "3.5" but rejects "-1", ".5" and "3."; matches() must cover the whole
        // text.
        return text != null && text.matches("\\d+(\\.\\d+)?");
    }
}
