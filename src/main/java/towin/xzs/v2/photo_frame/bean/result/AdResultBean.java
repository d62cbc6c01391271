/*
 * Extends Result with a single string, which Gson reads from the JSON key data.
 */
package towin.xzs.v2.photo_frame.bean.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import towin.xzs.v2.my_works.bean.Result;

public class AdResultBean extends Result {
    @SerializedName("data")
    @Expose
    private String data;

    public String getData() {
        return data;
    }
}
