/*
 * Gson maps the reply's data object into the nested Data, which holds the page's ExhibitionBean
 * list beside page_total.
 */
package towin.xzs.v2.work_exhibitio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import towin.xzs.v2.my_works.bean.Result;

/**
 * A page of exhibited works and the number of pages.
 */
public class ExhibitionResult extends Result {

    @Expose
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @Expose
        @SerializedName("list")
        private List<ExhibitionBean> list;
        @Expose
        @SerializedName("page_total")
        private int page_total;

        public List<ExhibitionBean> getList() {
            return list;
        }

        /**
         * An int, so a reply without page_total yields 0 rather than null.
         */
        public int getPage_total() {
            return page_total;
        }
    }
}
