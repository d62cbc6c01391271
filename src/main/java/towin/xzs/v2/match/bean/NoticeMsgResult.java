/*
 * Gson maps the reply's data object into the nested Data: one page of messages and two unread
 * totals, whose order suits setNumer2ViewTab(praise, comment) of NoticeMsgActivity.
 */
package towin.xzs.v2.match.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import towin.xzs.v2.my_works.bean.Result;

/**
 * One page of interaction messages with the unread praise and comment counts.
 */
public class NoticeMsgResult extends Result {
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("list")
        @Expose
        private List<NoticeMsgBean> list;
        /**
         * Both counts are ints, so a missing key reads as 0, which leaves that tab's badge empty.
         */
        @SerializedName("praise_no_read_count")
        @Expose
        private int praise_no_read_count;
        @SerializedName("comment_no_read_count")
        @Expose
        private int comment_no_read_count;

        /**
         * null when the reply has no list key.
         */
        public List<NoticeMsgBean> getList() {
            return list;
        }

        public int getPraise_no_read_count() {
            return praise_no_read_count;
        }

        public int getComment_no_read_count() {
            return comment_no_read_count;
        }
    }
}
