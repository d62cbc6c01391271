/*
 * Maps the JSON "data" object of a reply onto an IntegralBalanceBean, stored in the one field
 * added to the inherited Result type and read through getData().
 */
package towin.xzs.v2.new_version.bean.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import towin.xzs.v2.my_works.bean.Result;
import towin.xzs.v2.new_version.bean.IntegralBalanceBean;

/**
 * 积分余额
 */

public class IntegralResult extends Result {

    @SerializedName("data")
    @Expose
    private IntegralBalanceBean data;

    public IntegralBalanceBean getData() {
        return data;
    }

    public void setData(IntegralBalanceBean data) {
        this.data = data;
    }
}
