/*
 * Reply whose data is one match_intro StudentBean, next to the code and msg of Result.
 */
package towin.xzs.v2.match_intro.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import towin.xzs.v2.my_works.bean.Result;

public class AddResult extends Result {
    @SerializedName("data")
    @Expose
    private StudentBean data;

    public StudentBean getData() {
        return data;
    }
}
