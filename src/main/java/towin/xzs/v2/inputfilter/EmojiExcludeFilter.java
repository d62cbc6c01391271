/*
 * Rebuilds each inserted range one code point at a time. It drops the emoji blocks, other-symbol
 * characters such as ©, variation selector 16, zero-width joiners and unpaired surrogates.
 */
package towin.xzs.v2.inputfilter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 过滤表情符号
 */
public class EmojiExcludeFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder sb = new StringBuilder();
        for (int i = start; i < end; ) {
            int cp = Character.codePointAt(source, i);
            int type = Character.getType(cp);
            boolean emoji = type == Character.SURROGATE || type == Character.OTHER_SYMBOL
                    || (cp >= 0x1F000 && cp <= 0x1FAFF) || (cp >= 0x2600 && cp <= 0x27BF) || cp == 0xFE0F || cp == 0x200D;
            if (!emoji) {
                sb.appendCodePoint(cp);
            }
            i += Character.charCount(cp);
        }
        // Each kept code point keeps its char count, so equal lengths mean nothing was dropped,
        // and null keeps the input as typed. For example, a😀 is 3 chars and becomes a.
        return sb.length() == end - start ? null : sb.toString();
    }
}
