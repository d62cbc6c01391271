/*
 * Reply listing a subject's works as OpusBean entries in data; null when the data key is absent.
 */
package towin.xzs.v2.my_works.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class OpusResult extends Result {
    @SerializedName("data")
    @Expose
    private List<OpusBean> data;

    public List<OpusBean> getData() {
        return data;
    }
}
