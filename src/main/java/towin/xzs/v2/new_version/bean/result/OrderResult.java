/*
 * Carries one OrderBean from the reply's "data" key next to the inherited Result fields, with a
 * plain getter and setter around it.
 */
package towin.xzs.v2.new_version.bean.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import towin.xzs.v2.my_works.bean.Result;
import towin.xzs.v2.new_version.bean.OrderBean;

/**
 * 订单
 */

public class OrderResult extends Result {

    @SerializedName("data")
    @Expose
    private OrderBean data;


    public OrderBean getData() {
        return data;
    }

    public void setData(OrderBean data) {
        this.data = data;
    }
}
