/*
 * Gson target whose data is a bare JSON array of DynamicBean posts. It stays null when the reply
 * lacks data.
 */
package towin.xzs.v2.course.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import towin.xzs.v2.my_works.bean.Result;

/**
 * One page of a teacher's posts.
 */
public class TeacherDynamicResult extends Result {
    @SerializedName("data")
    @Expose
    private List<DynamicBean> data;

    public List<DynamicBean> getData() {
        return data;
    }
}
