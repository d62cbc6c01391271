/*
 * Gson target for the guest reply. The JSON key data maps to DataBean, which carries a count and a
 * list of avatar strings next to what Result holds.
 */
package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import towin.xzs.v2.my_works.bean.Result;

/**
 * Guests in a live room: their number and avatars.
 */
public class TouristBean extends Result {
    @SerializedName("data")
    @Expose
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Gson leaves count at 0 and list null when a key is absent, so check list before
         * iterating.
         */
        @SerializedName("count")
        @Expose
        private int count;
        @SerializedName("list")
        @Expose
        private List<String> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<String> getList() {
            return list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }
    }
}
