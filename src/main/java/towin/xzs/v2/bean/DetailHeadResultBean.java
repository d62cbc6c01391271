/*
 * Gson target whose "data" object holds a "price" array. Each element is a PriceBean with an int
 * id, a name, a price string and an int is_required. Callers reach the items through
 * getData().getPrice(). The list keeps the server's order, is null when the key is absent, and is
 * empty for [].
 */
package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import towin.xzs.v2.my_works.bean.Result;

/**
 * Head of a match detail: its price items.
 */
public class DetailHeadResultBean extends Result {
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
        @SerializedName("price")
        @Expose
        private List<PriceBean> price;

        public List<PriceBean> getPrice() {
            return price;
        }

        public void setPrice(List<PriceBean> price) {
            this.price = price;
        }

        public static class PriceBean {
            @SerializedName("id")
            @Expose
            private int id;
            @SerializedName("name")
            @Expose
            private String name;
            /**
             * The amount stays a String, so totalling several items means parsing each one. A
             * missing price gives null rather than zero.
             */
            @SerializedName("price")
            @Expose
            private String price;
            /**
             * is_required has no boolean helper. A missing key reads as 0, the same as an explicit
             * 0.
             */
            @SerializedName("is_required")
            @Expose
            private int is_required;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getIs_required() {
                return is_required;
            }

            public void setIs_required(int is_required) {
                this.is_required = is_required;
            }
        }
    }
}
