/*
 * Extends Result with a DianPingDataBean, which Gson parses from the JSON key data. getData
 * returns null when the key is absent.
 */
package towin.xzs.v2.teacher_dianping.bean.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import towin.xzs.v2.my_works.bean.Result;
import towin.xzs.v2.teacher_dianping.bean.DianPingDataBean;

public class DianpingListResult extends Result {
    @SerializedName("data")
    @Expose
    private DianPingDataBean data;

    public DianPingDataBean getData() {
        return data;
    }
}
