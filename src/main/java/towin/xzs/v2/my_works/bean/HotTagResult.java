/*
 * Reply whose data is a plain list of tag strings, with code and msg inherited from Result.
 */
package towin.xzs.v2.my_works.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class HotTagResult extends Result {
    @SerializedName("data")
    @Expose
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
