/*
 * Reply carrying one ConfigBean in data; Gson leaves it null when the key is missing.
 */
package towin.xzs.v2.match_intro.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import towin.xzs.v2.my_works.bean.Result;

public class ConfigResult extends Result {
    @SerializedName("data")
    @Expose
    private ConfigBean data;

    public ConfigBean getData() {
        return data;
    }
}
