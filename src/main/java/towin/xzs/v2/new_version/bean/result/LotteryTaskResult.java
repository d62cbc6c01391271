/*
 * Reply type for a "data" array whose elements Gson converts one by one into LotteryTaskBean
 * objects, collected in a list that getData() returns to callers as stored.
 */
package towin.xzs.v2.new_version.bean.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import towin.xzs.v2.my_works.bean.Result;
import towin.xzs.v2.new_version.bean.LotteryTaskBean;

/**
 * 新版抽奖任务量
 */

public class LotteryTaskResult extends Result {

    @SerializedName("data")
    @Expose
    private List<LotteryTaskBean> data;

    public List<LotteryTaskBean> getData() {
        return data;
    }

    public void setData(List<LotteryTaskBean> data) {
        this.data = data;
    }
}
