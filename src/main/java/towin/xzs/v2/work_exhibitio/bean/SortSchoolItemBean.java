/*
 * Groups one school's entry from JSON: four school-level figures as strings, a nested
 * SchoolItemBean, and the list of its students as SortItemBean. Gson fills it by the
 * @SerializedName keys, and any missing key leaves its field null.
 */
package towin.xzs.v2.work_exhibitio.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SortSchoolItemBean implements Serializable, MultiItemEntity {

    /**
     * school_hot_value and school_hot_value_short are independent keys, and neither is computed
     * from the other here.
     */
    @Expose
    @SerializedName("school_hot_value")
    private String school_hot_value;
    @Expose
    @SerializedName("school_hot_value_short")
    private String school_hot_value_short;
    @Expose
    @SerializedName("school_view_count")
    private String school_view_count;
    @Expose
    @SerializedName("school_opus_count")
    private String school_opus_count;
    @Expose
    @SerializedName("school")
    private SchoolItemBean school;
    /**
     * Each element is a full SortItemBean, so a school entry also carries its students' own
     * figures. The list is null if "students" is absent and empty if it is sent as [].
     */
    @Expose
    @SerializedName("students")
    private List<SortItemBean> students;

    public String getSchool_hot_value() {
        return school_hot_value;
    }

    public void setSchool_hot_value(String school_hot_value) {
        this.school_hot_value = school_hot_value;
    }

    public String getSchool_hot_value_short() {
        return school_hot_value_short;
    }

    public void setSchool_hot_value_short(String school_hot_value_short) {
        this.school_hot_value_short = school_hot_value_short;
    }

    public String getSchool_view_count() {
        return school_view_count;
    }

    public void setSchool_view_count(String school_view_count) {
        this.school_view_count = school_view_count;
    }

    public String getSchool_opus_count() {
        return school_opus_count;
    }

    public void setSchool_opus_count(String school_opus_count) {
        this.school_opus_count = school_opus_count;
    }

    public SchoolItemBean getSchool() {
        return school;
    }

    public void setSchool(SchoolItemBean school) {
        this.school = school;
    }

    /**
     * Returns the stored list itself, so changes made through it change this bean.
     */
    public List<SortItemBean> getStudents() {
        return students;
    }

    public void setStudents(List<SortItemBean> students) {
        this.students = students;
    }

    @Override
    public int getItemType() {
        // Always 0, the same single type that SortItemBean uses.
        return 0;
    }
}
