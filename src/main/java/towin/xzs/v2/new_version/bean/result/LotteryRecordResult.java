package towin.xzs.v2.new_version.bean.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import towin.xzs.v2.my_works.bean.Result;
import towin.xzs.v2.new_version.bean.LotteryRecordBean;

/**
 * A page of my prizes.
 */
public class LotteryRecordResult extends Result {

    @Expose
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @Expose
        @SerializedName("list")
        private List<LotteryRecordBean> list;

        public List<LotteryRecordBean> getList() {
            return list;
        }
    }
}
