package towin.xzs.v2.match_intro.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A student as the entry screens of a match see it: the fields of the student pass plus the
 * student id, province/city ids and the teacher.
 */
public class StudentBean extends towin.xzs.v2.student_pass.bean.StudentBean {
    @SerializedName("student_id")
    @Expose
    private String student_id;
    @SerializedName("province_id")
    @Expose
    private String province_id;
    @SerializedName("city_id")
    @Expose
    private String city_id;
    @SerializedName("teacher")
    @Expose
    private String teacher;

    public String getStudent_id() {
        return student_id;
    }

    public String getProvince_id() {
        return province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getTeacher() {
        return teacher;
    }
}
