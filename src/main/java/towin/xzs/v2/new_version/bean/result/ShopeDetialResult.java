/*
 * Extends Result with a ShopeDetialBean parsed from the "data" key; a JSON null or missing key
 * yields a null field rather than an empty bean.
 */
package towin.xzs.v2.new_version.bean.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import towin.xzs.v2.my_works.bean.Result;
import towin.xzs.v2.new_version.bean.ShopeDetialBean;

/**
 * 商品详情
 */

public class ShopeDetialResult extends Result {

    @SerializedName("data")
    @Expose
    private ShopeDetialBean data;

    public ShopeDetialBean getData() {
        return data;
    }

    public void setData(ShopeDetialBean data) {
        this.data = data;
    }
}
