/*
 * Gson reads the "data" object of this reply into a SendConfigBean; no checks or defaults are
 * applied, so getData() returns whatever parsing produced.
 */
package towin.xzs.v2.new_version.bean.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import towin.xzs.v2.my_works.bean.Result;
import towin.xzs.v2.new_version.bean.SendConfigBean;

/**
 * 新版获取打赏配置
 */

public class SendConfigResult extends Result {

    @SerializedName("data")
    @Expose
    private SendConfigBean data;

    public SendConfigBean getData() {
        return data;
    }

    public void setData(SendConfigBean data) {
        this.data = data;
    }
}
