/*
 * Reply of one order's details: one OrderDetailBean in data beside code and msg; null without a
 * data key.
 */
package towin.xzs.v2.my_order.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import towin.xzs.v2.my_works.bean.Result;

public class OrderDetialResult extends Result {
    @SerializedName("data")
    @Expose
    private OrderDetailBean data;

    public OrderDetailBean getData() {
        return data;
    }
}
