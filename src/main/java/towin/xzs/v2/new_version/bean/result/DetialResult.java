/*
 * Parsed reply carrying one DetialBean under the JSON key "data"; if the key is absent, Gson
 * leaves the field null, so getData() callers need to check for null.
 */
package towin.xzs.v2.new_version.bean.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import towin.xzs.v2.my_works.bean.Result;
import towin.xzs.v2.new_version.bean.DetialBean;

/**
 * 动态详情
 */

public class DetialResult extends Result {

    @SerializedName("data")
    @Expose
    private DetialBean data;

    public DetialBean getData() {
        return data;
    }

    public void setData(DetialBean data) {
        this.data = data;
    }
}
