/*
 * Reply carrying one InfoBean in data; data stays null when the reply has no such key.
 */
package towin.xzs.v2.my_works.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InfoResult extends Result {
    @SerializedName("data")
    @Expose
    private InfoBean data;

    public InfoBean getData() {
        return data;
    }
}
