/*
 * Reply listing the groups already handed in as UpdateInfoBean entries, in the order sent; null
 * when absent.
 */
package towin.xzs.v2.match_intro.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

import towin.xzs.v2.my_works.bean.Result;

public class UpdateInfoResult extends Result {
    @SerializedName("data")
    @Expose
    private List<UpdateInfoBean> data;

    public List<UpdateInfoBean> getData() {
        return data;
    }
}
