/*
 * Holds independent helpers: a double-click guard, dp conversion, version lookup and comparison,
 * phone and network checks, fixed-pattern date and time formatting, SHA-1 hex, PNG encoding,
 * drawable tinting and keyword highlighting. isFastClick keeps static state shared across all
 * callers. The date helpers use the device's default time zone.
 */
package towin.xzs.v2.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.core.graphics.drawable.DrawableCompat;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 通用工具
 */
public class Utils {

    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final int FAST_CLICK_TIME = 500;
    /**
     * This timestamp is shared by every caller, so a tap on one button counts against the next tap
     * on any other. It starts at 0, so the first call returns false.
     */
    private static long lastClickTime;

    //两次点击间隔不足 500ms 视为重复点击
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < FAST_CLICK_TIME;
        // The timestamp is updated even on a fast click, so taps arriving 400 ms apart keep being
        // rejected.
        lastClickTime = now;
        return fast;
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel. For example, 10 dp at density 2.75 gives 27.5 +
        // 0.5, which truncates to 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static String getLocalVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Any lookup failure or a missing versionName yields an empty string.
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    //服务器版本是否比本地版本新，按 "." 分段逐段比较数字
    public static boolean checkVersion(String serverVersion, String localVersion) {
        if (TextUtils.isEmpty(serverVersion)) {
            return false;
        }
        String[] s = serverVersion.split("\\.");
        String[] l = (localVersion == null ? "" : localVersion).split("\\.");
        // Missing segments count as 0, so "1.2" equals "1.2.0", and the first differing segment
        // decides. For example, server "1.10.0" against local "1.9.3" compares 1 with 1, then 10
        // with 9, giving true.
        for (int i = 0; i < Math.max(s.length, l.length); i++) {
            int a = i < s.length ? toInt(s[i]) : 0;
            int b = i < l.length ? toInt(l[i]) : 0;
            if (a != b) {
                return a > b;
            }
        }
        // Equal versions do not count as newer.
        return false;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            // A non-numeric segment such as "2b" counts as 0.
            return 0;
        }
    }

    public static boolean isPhone(String phone) {
        // The number must be exactly 11 digits starting with 1, with no spaces, plus sign or
        // country code.
        return phone != null && phone.matches("^1\\d{10}$");
    }

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void callPhone(Activity activity, String phone) {
        // ACTION_DIAL only fills in the dialer, so no call permission is needed. If no app handles
        // it, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    //时间戳（毫秒）转 "yyyy-MM-dd HH:mm:ss"
    public static String stampToDate(long stamp) {
        return new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).format(new Date(stamp));
    }

    //"yyyy-MM-dd HH:mm:ss" 转时间戳（毫秒）
    public static String dateToStamp(String date) throws ParseException {
        // Input that doesn't match the pattern throws ParseException. The result is epoch
        // milliseconds as a decimal string.
        return String.valueOf(new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).parse(date).getTime());
    }

    //"yyyy-MM-dd" 转星期
    public static String dateToWeek(String date) {
        String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
            // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting one indexes the array, which
            // starts at Sunday. Unparsable input yields "".
            return weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (Exception e) {
            return "";
        }
    }

    //当前年月，如 202401
    public static String getThisMonth2() {
        return new SimpleDateFormat("yyyyMM", Locale.CHINA).format(new Date());
    }

    //毫秒转 "HH:mm:ss"
    public static String timeParseHour(long ms) {
        long second = ms / 1000;
        // Hours are not wrapped at 24. For example, 90,061,000 ms is 90,061 s, which gives
        // 25:01:01.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", second / 3600, second % 3600 / 60, second % 60);
    }

    //毫秒转 "mm:ss:SS"（百分之一秒）
    public static String timeParseMHour(long ms) {
        long second = ms / 1000;
        // The first field is total minutes and the last is hundredths of a second. For example,
        // 125,678 ms gives 02:05:67.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", second / 60, second % 60, ms % 1000 / 10);
    }

    //秒转 "x分x秒"
    public static String get_time_string_by_second(long second) {
        if (second < 60) {
            return second + "秒";
        }
        // For example, 125 gives 2分5秒. An hour or more stays in minutes, so 3600 gives 60分0秒.
        return second / 60 + "分" + second % 60 + "秒";
    }

    public static String hexSHA1(String value) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            // The UTF-8 bytes are hashed. A null value or any failure returns "" because the whole
            // body is inside the try.
            byte[] digest = md.digest(value.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff stops negative bytes from formatting sign-extended. Each byte
                // becomes two lowercase hex digits, 40 in total.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value has no effect. Recycling comes after compressing,
        // so the bytes are complete before the bitmap is freed.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }

    public static Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        // mutate keeps the tint from reaching other drawables that share the same constant state.
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTintList(wrapped, colors);
        return wrapped;
    }

    //text 中的 keyword 着色，bold 加粗
    public static SpannableString matcherSearchTitle(int color, String text, String keyword, String bold) {
        SpannableString s = new SpannableString(text);
        if (!TextUtils.isEmpty(keyword)) {
            // Pattern.quote makes the keyword match literally, so characters like "." need no
            // escaping, and every occurrence is coloured.
            Matcher m = Pattern.compile(Pattern.quote(keyword)).matcher(s);
            while (m.find()) {
                s.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (!TextUtils.isEmpty(bold)) {
            Matcher m = Pattern.compile(Pattern.quote(bold)).matcher(s);
            while (m.find()) {
                // Bold spans are applied independently of the colour spans and may overlap them.
                s.setSpan(new StyleSpan(Typeface.BOLD), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return s;
    }
}
