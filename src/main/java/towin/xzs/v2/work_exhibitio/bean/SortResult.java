/*
 * Gson target for a reply whose data object names a ranking's date and month and holds its entries
 * as SortItemBean; all three parts sit in the static nested Data.
 */
package towin.xzs.v2.work_exhibitio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import towin.xzs.v2.my_works.bean.Result;

/**
 * A ranking: its date and month and the ranked students.
 */
public class SortResult extends Result {

    @Expose
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @Expose
        @SerializedName("date")
        private String date;
        @Expose
        @SerializedName("month")
        private String month;
        /**
         * The ranked entries under the JSON key result; null, not empty, when the reply omits it.
         */
        @Expose
        @SerializedName("result")
        private List<SortItemBean> result;

        public String getDate() {
            return date;
        }

        public String getMonth() {
            return month;
        }

        public List<SortItemBean> getResult() {
            return result;
        }
    }
}
