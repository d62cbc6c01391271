/*
 * Reply type whose "data" object Gson turns into one WithdrawBean, kept in the field added to
 * Result and reached through getData() and setData().
 */
package towin.xzs.v2.new_version.bean.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import towin.xzs.v2.my_works.bean.Result;
import towin.xzs.v2.new_version.bean.WithdrawBean;

public class WidthdrawResult extends Result {

    @SerializedName("data")
    @Expose
    private WithdrawBean data;

    public WithdrawBean getData() {
        return data;
    }

    public void setData(WithdrawBean data) {
        this.data = data;
    }
}
