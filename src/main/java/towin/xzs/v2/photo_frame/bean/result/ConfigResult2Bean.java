/*
 * Extends Result with a Config2Bean, which Gson parses from the JSON key data.
 */
package towin.xzs.v2.photo_frame.bean.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import towin.xzs.v2.my_works.bean.Result;

public class ConfigResult2Bean extends Result {
    @SerializedName("data")
    @Expose
    private Config2Bean data;

    public Config2Bean getData() {
        return data;
    }
}
