/*
 * Response type pairing the inherited Result fields with one LotteryInfoBean taken from "data";
 * setData() lets code build or replace the payload outside parsing.
 */
package towin.xzs.v2.new_version.bean.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import towin.xzs.v2.my_works.bean.Result;
import towin.xzs.v2.new_version.bean.LotteryInfoBean;

/**
 * 抽奖信息
 */

public class LotteryInfoResult extends Result {

    @SerializedName("data")
    @Expose
    private LotteryInfoBean data;

    public LotteryInfoBean getData() {
        return data;
    }

    public void setData(LotteryInfoBean data) {
        this.data = data;
    }
}
