/*
 * Extends Result with a list of SchoolBean, which Gson parses from the JSON key data. getData
 * returns null when the key is absent.
 */
package towin.xzs.v2.student_pass.bean.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

import towin.xzs.v2.my_works.bean.Result;
import towin.xzs.v2.student_pass.bean.SchoolBean;

public class SchoolListResult extends Result {
    @SerializedName("data")
    @Expose
    private List<SchoolBean> data;

    public List<SchoolBean> getData() {
        return data;
    }
}
