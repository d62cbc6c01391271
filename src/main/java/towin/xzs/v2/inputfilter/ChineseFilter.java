/*
 * Removes CJK ideographs, CJK punctuation and full-width forms from each insertion and returns
 * null when nothing changed; typing ab中c inserts abc.
 */
package towin.xzs.v2.inputfilter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 过滤中文字符（如个人主页地址只能用字母、数字）
 */
public class ChineseFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        String result = input.replaceAll("[\\u4e00-\\u9fa5\\u3000-\\u303f\\uff00-\\uffef]", "");
        return result.equals(input) ? null : result;
    }
}
