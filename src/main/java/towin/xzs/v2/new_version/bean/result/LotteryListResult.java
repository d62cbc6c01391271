/*
 * Wraps a JSON array under "data" as a List of LotteryBean; an absent key leaves the list null,
 * while an empty array gives an empty list.
 */
package towin.xzs.v2.new_version.bean.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import towin.xzs.v2.my_works.bean.Result;
import towin.xzs.v2.new_version.bean.LotteryBean;

/**
 * 抽奖记录
 */

public class LotteryListResult extends Result {

    @SerializedName("data")
    @Expose
    private List<LotteryBean> data;

    public List<LotteryBean> getData() {
        return data;
    }

    public void setData(List<LotteryBean> data) {
        this.data = data;
    }
}
