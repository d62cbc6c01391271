/*
 * Reply wrapper whose "data" object deserializes into an IntegralGoodsBean; @Expose keeps the
 * field visible to Gson instances that skip fields without that annotation.
 */
package towin.xzs.v2.new_version.bean.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import towin.xzs.v2.my_works.bean.Result;
import towin.xzs.v2.new_version.bean.IntegralGoodsBean;

/**
 * 新版积分商品
 */

public class IntegralGoodsResult extends Result {

    @SerializedName("data")
    @Expose
    private IntegralGoodsBean data;

    public IntegralGoodsBean getData() {
        return data;
    }

    public void setData(IntegralGoodsBean data) {
        this.data = data;
    }
}
