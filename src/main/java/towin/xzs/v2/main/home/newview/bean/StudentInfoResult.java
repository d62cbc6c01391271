/*
 * Wraps the student_info reply: code and msg come from Result, data holds the student and stays
 * null when the reply has no data key.
 */
package towin.xzs.v2.main.home.newview.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import towin.xzs.v2.my_works.bean.Result;

/**
 * Reply of student_info.
 */
public class StudentInfoResult extends Result {
    @SerializedName("data")
    @Expose
    private StudentInfoBean data;

    public StudentInfoBean getData() {
        return data;
    }

    public void setData(StudentInfoBean data) {
        this.data = data;
    }
}
