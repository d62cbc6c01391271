/*
 * Maps a reply that extends Result to a list of students, each with an int id, two string ids and
 * a name; data is null when the key is absent.
 */
package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import towin.xzs.v2.my_works.bean.Result;

/**
 * The students of the user.
 */
public class StudentBean extends Result {
    @SerializedName("data")
    @Expose
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Three identifiers sit side by side. id is an int that reads as 0 when absent, while
     * student_id and home_id are Strings that read as null, so code must pick the right one and
     * not mix them up.
     */
    public static class DataBean {
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("student_id")
        @Expose
        private String student_id;
        @SerializedName("home_id")
        @Expose
        private String home_id;
        @SerializedName("name")
        @Expose
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getStudent_id() {
            return student_id;
        }

        public void setStudent_id(String student_id) {
            this.student_id = student_id;
        }

        public String getHome_id() {
            return home_id;
        }

        public void setHome_id(String home_id) {
            this.home_id = home_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
