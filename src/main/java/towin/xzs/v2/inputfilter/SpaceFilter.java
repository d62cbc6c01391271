/*
 * Strips whitespace from each insertion and returns null when nothing changed. Java's \s matches
 * only ASCII whitespace such as spaces, tabs and line breaks, so a full-width space stays.
 */
package towin.xzs.v2.inputfilter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 过滤空格、换行
 */
public class SpaceFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        String result = input.replaceAll("\\s", "");
        return result.equals(input) ? null : result;
    }
}
