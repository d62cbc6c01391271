/*
 * Gson target whose "data" object holds one "order_id" string, read as getData().getOrder_id().
 * The id is kept as text, so a numeric JSON id also parses. A reply without "data" gives null from
 * getData().
 */
package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import towin.xzs.v2.my_works.bean.Result;

/**
 * Order made for a course.
 */
public class CourseMakeOrderBean extends Result {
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
        @SerializedName("order_id")
        @Expose
        private String order_id;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }
    }
}
