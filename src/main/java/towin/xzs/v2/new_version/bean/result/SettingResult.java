/*
 * Single-object reply: the "data" key maps to a SettingBean through @SerializedName, so renaming
 * the Java field would not change the JSON key.
 */
package towin.xzs.v2.new_version.bean.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import towin.xzs.v2.my_works.bean.Result;
import towin.xzs.v2.new_version.bean.SettingBean;

/**
 * 设置
 */

public class SettingResult extends Result {

    @SerializedName("data")
    @Expose
    private SettingBean data;

    public SettingBean getData() {
        return data;
    }

    public void setData(SettingBean data) {
        this.data = data;
    }
}
