/*
 * StudentBean here is the match_intro class of this package, not its student_pass parent; the list
 * keeps the order sent and is null without a data key.
 */
package towin.xzs.v2.match_intro.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

import towin.xzs.v2.my_works.bean.Result;

public class StudentResult extends Result {
    @SerializedName("data")
    @Expose
    private List<StudentBean> data;

    public List<StudentBean> getData() {
        return data;
    }
}
