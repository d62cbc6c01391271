package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import towin.xzs.v2.my_works.bean.Result;

/**
 * Reply to a course payment; data is not read.
 */
public class CoursePayBen extends Result {
    @SerializedName("data")
    @Expose
    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
