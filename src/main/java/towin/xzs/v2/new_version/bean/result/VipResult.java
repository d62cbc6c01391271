/*
 * Pairs the inherited Result fields with one VipInfoBean deserialized from the "data" object;
 * setData() replaces it and getData() returns the current value.
 */
package towin.xzs.v2.new_version.bean.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import towin.xzs.v2.my_works.bean.Result;
import towin.xzs.v2.new_version.bean.VipInfoBean;

/**
 * Vip信息
 */

public class VipResult extends Result {

    @SerializedName("data")
    @Expose
    private VipInfoBean data;


    public VipInfoBean getData() {
        return data;
    }

    public void setData(VipInfoBean data) {
        this.data = data;
    }
}
