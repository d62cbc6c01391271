/*
 * Maps a sort-tab label to a sort key string: "评论最多" gives comment_count, "点赞最多" gives praise, and
 * "最新发布", an empty label or any other text all give created_at.
 */
package towin.xzs.v2.new_version;

import towin.xzs.v2.nj_english.StringCheck;

public class TabTagHelper {
    public static String getSortString(String tag_name){

        if (StringCheck.isEmptyString(tag_name)){
            return "created_at";
        }
        if ("最新发布".equals(tag_name)){
            return "created_at";
        }
        if ("评论最多".equals(tag_name)){
            return "comment_count";
        }
        if ("点赞最多".equals(tag_name)){
            return "praise";
        }
        return "created_at";
    }
}
