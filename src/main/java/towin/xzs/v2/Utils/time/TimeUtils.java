/*
 * Parses a date string with a caller-given pattern and returns the current date.
 */
package towin.xzs.v2.Utils.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期字符串转换
 */
public class TimeUtils {

    public static final String DEFAULT_FORMAT_DAY = "yyyy-MM-dd";

    //按 format 解析，失败返回 null
    public static Date string2Date(String time, String format) {
        try {
            // Parse failure yields null. Parsing starts at the beginning of the string, and any
            // text after a valid date is ignored.
            return new SimpleDateFormat(format, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date getNowDate() {
        return new Date();
    }
}
