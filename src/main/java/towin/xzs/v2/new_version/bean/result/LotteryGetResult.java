/*
 * Holds a single LotteryBean parsed from the "data" key of a reply; the same bean type appears as
 * list elements in LotteryListResult.
 */
package towin.xzs.v2.new_version.bean.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import towin.xzs.v2.my_works.bean.Result;
import towin.xzs.v2.new_version.bean.LotteryBean;

/**
 * 抽奖
 */

public class LotteryGetResult extends Result {

    @SerializedName("data")
    @Expose
    private LotteryBean data;

    public LotteryBean getData() {
        return data;
    }

    public void setData(LotteryBean data) {
        this.data = data;
    }
}
