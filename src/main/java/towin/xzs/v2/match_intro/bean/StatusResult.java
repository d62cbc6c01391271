/*
 * Reply carrying one StatusBean in data beside Result's code and msg; null without a data key.
 */
package towin.xzs.v2.match_intro.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import towin.xzs.v2.my_works.bean.Result;

public class StatusResult extends Result {
    @SerializedName("data")
    @Expose
    private StatusBean data;

    public StatusBean getData() {
        return data;
    }
}
