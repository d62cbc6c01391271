/*
 * Reply listing orders as OrderBean entries in data, in the order sent; Gson leaves it null when
 * absent.
 */
package towin.xzs.v2.my_order.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

import towin.xzs.v2.my_works.bean.Result;

public class OrderResult extends Result {
    @SerializedName("data")
    @Expose
    private List<OrderBean> data;

    public List<OrderBean> getData() {
        return data;
    }
}
