/*
 * Gson reads the JSON "data" array into a list of SubjectBean, on top of whatever Result holds;
 * the list is read-only here.
 */
package towin.xzs.v2.my_works.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class SubjectResult extends Result {
    @SerializedName("data")
    @Expose
    private List<SubjectBean> data;

    public List<SubjectBean> getData() {
        return data;
    }
}
