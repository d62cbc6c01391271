/*
 * Maps a string to an index heading: its first ASCII letter in upper case, "热门" when it starts
 * with "1", and "定位" otherwise.
 */
package towin.xzs.v2.Utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 功能描述:获取字符串的首字母
 */
public class PinyinUtils {
    /**
     * 获取拼音的首字母
     * @param pinYin
     * @return
     */
    public static String getFirstLetter(String pinYin) {

        if(TextUtils.isEmpty(pinYin)){
            return "定位";
        }

        // "beijing" gives "B"; empty input, "0", digits and non-ASCII starts give "定位".
        String firstLetetr = pinYin.substring(0, 1);

        Pattern p = Pattern.compile("^[A-Za-z]+$");
        if (p.matcher(firstLetetr).matches()) {
            return firstLetetr.toUpperCase();
        } else {
            if("0".equals(firstLetetr)){
                return "定位";
            }else if("1".equals(firstLetetr)){
                return "热门";
            }else{
                return "定位";
            }

        }
    }
}
