package towin.xzs.v2.student_pass.helper;

import com.github.promeg.pinyinhelper.Pinyin;

/**
 * Spelling key of a name: the lower-case first letter of each character's pinyin, e.g. "北京一中"
 * gives "bjyz"; letters and digits stay as they are (lower case), other signs are left out.
 */
public class SpellHelper {

    public static String getSpells(String chines) {
        StringBuilder builder = new StringBuilder();
        for (char c : chines.toCharArray()) {
            String spell = Pinyin.toPinyin(c);
            if (spell.length() > 0 && Character.isLetterOrDigit(spell.charAt(0)))
                builder.append(Character.toLowerCase(spell.charAt(0)));
        }
        return builder.toString();
    }
}
