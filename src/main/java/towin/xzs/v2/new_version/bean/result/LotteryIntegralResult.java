package towin.xzs.v2.new_version.bean.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import towin.xzs.v2.my_works.bean.Result;
import towin.xzs.v2.new_version.bean.LotteryIntegralBean;

/**
 * A page of my fruit changes.
 */
public class LotteryIntegralResult extends Result {

    @Expose
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @Expose
        @SerializedName("list")
        private List<LotteryIntegralBean> list;

        public List<LotteryIntegralBean> getList() {
            return list;
        }
    }
}
