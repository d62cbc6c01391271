/*
 * Formats a conversation-list timestamp relative to the current day in the device's default time
 * zone.
 */
package towin.xzs.v2.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 会话列表的时间显示
 */
public class TimeUtils {

    //今天显示 "HH:mm"，昨天显示 "昨天 HH:mm"，更早显示 "yyyy-MM-dd"
    public static String getTimeShowString(long milliseconds) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(milliseconds);
        String hm = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(milliseconds));
        if (sameDay(now, time)) {
            return hm;
        }
        // Stepping back one day handles year boundaries, because Calendar rolls the first day of a
        // year back to the last day of the previous year.
        now.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(now, time)) {
            return "昨天 " + hm;
        }
        // Times on any other day, including later days, fall through to the plain date format.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(milliseconds));
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        // Both year and day-of-year must match, because day-of-year alone would merge the same day
        // in different years.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
