/*
 * Gson target whose data is a bare JSON array of students, each with an id and a name.
 */
package towin.xzs.v2.course.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import towin.xzs.v2.my_works.bean.Result;

/**
 * The user's students who may comment on a course.
 */
public class StudentResult extends Result {
    @SerializedName("data")
    @Expose
    private List<Student> data;

    public List<Student> getData() {
        return data;
    }

    /**
     * Serializable, so a chosen student can be put in a Bundle or Intent. It has only getters, and
     * Gson fills its fields by reflection.
     */
    public static class Student implements Serializable {
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("name")
        @Expose
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
