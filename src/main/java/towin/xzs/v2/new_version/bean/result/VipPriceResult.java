/*
 * Holds the "data" array of a reply as a List of VipPriceBean entries, in the order Gson reads
 * them from the JSON, returned by getData().
 */
package towin.xzs.v2.new_version.bean.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import towin.xzs.v2.my_works.bean.Result;
import towin.xzs.v2.new_version.bean.VipPriceBean;

/**
 * Vip价格
 */

public class VipPriceResult extends Result {

    @SerializedName("data")
    @Expose
    private List<VipPriceBean> data;

    public List<VipPriceBean> getData() {
        return data;
    }

    public void setData(List<VipPriceBean> data) {
        this.data = data;
    }
}
