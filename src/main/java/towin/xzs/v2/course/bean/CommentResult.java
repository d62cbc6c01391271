/*
 * Gson target for a page of comments. Data has only getters, so its private fields are filled
 * solely by Gson reflection and are read-only to the rest of the app.
 */
package towin.xzs.v2.course.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import towin.xzs.v2.my_works.bean.Result;

/**
 * One page of comments, with the total count and the number of pages.
 */
public class CommentResult extends Result {
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * No setters here. list stays null, not empty, when the reply omits it, and total and
     * page_total stay 0 when their keys are missing.
     */
    public static class Data {
        @SerializedName("list")
        @Expose
        private List<CommentBean> list;
        @SerializedName("total")
        @Expose
        private int total;
        @SerializedName("page_total")
        @Expose
        private int page_total;

        public List<CommentBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        public int getPage_total() {
            return page_total;
        }
    }
}
