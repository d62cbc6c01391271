/*
 * Gson target for a reply whose data is a plain list of RecommendBean; a missing data field leaves
 * getData() returning null.
 */
package towin.xzs.v2.work_exhibitio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import towin.xzs.v2.my_works.bean.Result;

public class RecommendResult extends Result {

    @Expose
    @SerializedName("data")
    private List<RecommendBean> data;

    public List<RecommendBean> getData() {
        return data;
    }
}
