/*
 * Static string helpers with no shared state: blank checks, regex checks for passwords, digits and
 * punctuation, a round-trip charset guess, whitespace removal, formatting seconds as clock or
 * minute text, color-to-hex conversion, and building a resource URI.
 */
package towin.xzs.v2.nj_english;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringCheck {

    /**
     * 判断是否为空字符串
     */
    public static boolean isEmptyString(String target) {
        // Returns true for null, "", the literal text "null", and strings made only of spaces.
        if (target == null)
            return true;
        if ("".equals(target))
            return true;
        if (target.length() == 0)
            return true;
        if ("null".equals(target))
            return true;
        // 空格
        target = target.replaceAll(" ", "");
        // Only the space character is removed, so a string holding just a tab or newline counts as
        // not empty.
        if ("".equals(target))
            return true;
        return false;
    }

    /**
     * 登录密码验证------密码要求：由字母、数字组成，至少要包含两种字符（不区分大小写），不能包含特殊符号
     */
    public static boolean checkPassWord(String target) {

        // Case-insensitive. The lookahead rejects strings made only of letters or only of digits,
        // and the body allows letters and digits alone: "abc123" passes, "abc" and "ab-1" fail,
        // and "" fails because at least one character is needed.
        String regex = "(?i)^(?!([a-z]*|\\d*)$)[a-z\\d]+$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(target);

        return m.find();
    }


    /**
     * Requires at least one lowercase letter, one uppercase letter and one digit anywhere; other
     * characters are allowed, so "Ab1!" passes and "ab1" fails.
     */
    public static boolean checkPassword(String passwordStr) {
        String regex = ".*?[a-z]+.*?";
        String regex2 = ".*?[A-Z]+.*?";
        String regex3 = ".*?[\\d]+.*?";
        return passwordStr.matches(regex)
                && passwordStr.matches(regex2)
                && passwordStr.matches(regex3)
                ;
    }

    /**
     * 判断是否为数字
     */
    public static boolean isNumeric(String str) {
        // The star allows zero digits, so "" returns true, while "-1" and "1.5" return false.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    /**
     * 是否包含标点符号（不计 - 和 _）
     */
    public static boolean hasPString(String target) {
        String regEx = "[\\p{P}&&[^-_]]";
        // Removing every punctuation mark except - and _ and comparing with the input tells
        // whether any was present: "a,b" is true and "a-b" is false.
        String newtarget = target.replaceAll(regEx, "");
        if (!target.equals(newtarget) || newtarget.length() != target.length()) {
            return true;
        }
        return false;
    }

    /**
     * 获取字符串的编码
     */
    public static String getEncoding(String str) {
        // Returns the first charset in this order whose encode/decode round trip gives back the
        // same string. Plain ASCII text such as "abc" therefore yields "GB2312", because that
        // charset is checked first. If every check fails or throws, the result is "".
        try {
            if (str.equals(new String(str.getBytes("GB2312"), "GB2312"))) {
                return "GB2312";
            }
        } catch (Exception e) {
        }
        try {
            if (str.equals(new String(str.getBytes("ISO-8859-1"), "ISO-8859-1"))) {
                return "ISO-8859-1";
            }
        } catch (Exception e) {
        }
        try {
            if (str.equals(new String(str.getBytes("UTF-8"), "UTF-8"))) {
                return "UTF-8";
            }
        } catch (Exception e) {
        }
        try {
            if (str.equals(new String(str.getBytes("GBK"), "GBK"))) {
                return "GBK";
            }
        } catch (Exception e) {
        }
        try {
            if (str.equals(new String(str.getBytes("US-ASCII"), "US-ASCII"))) {
                return "US-ASCII";
            }
        } catch (Exception e) {
        }
        return "";
    }

    public static String cleanString(String str) {
        // Anything isEmptyString accepts, including the text "null", becomes "".
        if (isEmptyString(str))
            return "";
        str = str.replaceAll(" ", "");
        str = str.replaceAll(" +", "");
        // \s removes all remaining whitespace, including tabs and newlines, so " a b\t" ends as
        // "ab".
        str = str.replaceAll("\\s*", "");
        str = str.trim();
        return str;

    }

    /**
     * Formats a count of seconds as [HH:]MM:SS. 3725 gives hours 1, rest 125, minutes 2 and
     * seconds 5, so "01:02:05"; 65 gives "01:05" with no hour part.
     */
    public static String transfom(long l) {
        StringBuffer sb = new StringBuffer();
        long hours = l / 3600;
        long rest = l % 3600;
        long minutes = rest / 60;
        long seconds = rest % 60;

        //有小时才显示小时
        if (hours > 0) {
            sb.append(hours < 10 ? "0" + hours : hours).append(":");
        }
        //分钟
        sb.append(minutes < 10 ? "0" + minutes : minutes).append(":");
        //秒
        sb.append(seconds < 10 ? "0" + seconds : seconds);

        return sb.toString();
    }

    public static String second_transfom(long l) {
        // Above 60 the minutes are truncated, so 125 gives "2分钟"; exactly 60 stays "60秒".
        if (l > 60) {
            return l / 60 + "分钟";
        } else {
            return l + "秒";
        }
    }

    /**
     * Alpha is dropped and the hex digits are lowercase, so opaque red 0xFFFF0000 becomes
     * "#ff0000"; a channel of 5 is padded to "05".
     */
    public static String toHexEncoding(int color) {
        String result = "";
        String R, G, B;
        StringBuffer sb = new StringBuffer();
        R = Integer.toHexString(Color.red(color));
        G = Integer.toHexString(Color.green(color));
        B = Integer.toHexString(Color.blue(color));
        //判断获取到的R,G,B值的长度 如果长度等于1 给R,G,B值的前边添0
        R = R.length() == 1 ? "0" + R : R;
        G = G.length() == 1 ? "0" + G : G;
        B = B.length() == 1 ? "0" + B : B;
        sb.append("#");
        sb.append(R);
        sb.append(G);
        sb.append(B);
        result = sb.toString();
        return result;
    }

    /**
     * 获得指定资源的uri字符串
     */
    public static String get_res_str(Context context, int file_res) {
        Resources r = context.getResources();
        Uri uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + r.getResourcePackageName(file_res) + "/" + r.getResourceTypeName(file_res) + "/" + r.getResourceEntryName(file_res));
        return uri.toString();
    }
}
