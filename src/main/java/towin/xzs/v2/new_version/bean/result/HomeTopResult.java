/*
 * Extends the shared Result reply type with a single HomeTopDataBean read from the "data" key,
 * which Gson fills during parsing and getData() hands back.
 */
package towin.xzs.v2.new_version.bean.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import towin.xzs.v2.my_works.bean.Result;
import towin.xzs.v2.new_version.bean.HomeTopDataBean;

/**
 * 首页顶部数据
 */

public class HomeTopResult extends Result {

    @SerializedName("data")
    @Expose
    private HomeTopDataBean data;

    public HomeTopDataBean getData() {
        return data;
    }

    public void setData(HomeTopDataBean data) {
        this.data = data;
    }
}
