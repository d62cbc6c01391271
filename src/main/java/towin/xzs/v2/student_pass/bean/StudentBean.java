/*
 * Gson model of one student. Each server field is read from its own JSON key, named in
 * @SerializedName and marked @Expose, while show carries neither annotation. Most fields have
 * setters, so an edit screen can change a bean in place before it is sent or redrawn. getItemType
 * gives every student the same item type in multi-type lists.
 */
package towin.xzs.v2.student_pass.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A student of the account: name, avatar, sex, number, region, school, grade and class.
 * show is list state only (the row's detail is open).
 */
public class StudentBean implements Serializable, MultiItemEntity {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("avatar")
    @Expose
    private String avatar;
    @SerializedName("sex")
    @Expose
    private String sex;
    @SerializedName("student_no")
    @Expose
    private String student_no;
    @SerializedName("grade")
    @Expose
    private String grade;
    @SerializedName("classs")
    @Expose
    private String classs;
    /**
     * Each display text sits beside the id or value it describes, and the setters change them
     * independently. Nothing here keeps, for example, school_text in step with school_id, so code
     * that edits one should set both.
     */
    @SerializedName("class_text")
    @Expose
    private String class_text;
    @SerializedName("school_id")
    @Expose
    private String school_id;
    @SerializedName("school_text")
    @Expose
    private String school_text;
    @SerializedName("area_id")
    @Expose
    private String area_id;
    @SerializedName("address_text")
    @Expose
    private String address_text;
    /**
     * This is list state only. It starts false for every new bean and is changed through setShow
     * when a row's detail opens or closes.
     */
    private boolean show;

    /**
     * Id and student_no have no setters, so each holds the parsed value or null when its key was
     * absent.
     */
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getStudent_no() {
        return student_no;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getClasss() {
        return classs;
    }

    public void setClasss(String classs) {
        this.classs = classs;
    }

    public String getClass_text() {
        return class_text;
    }

    public void setClass_text(String class_text) {
        this.class_text = class_text;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getSchool_text() {
        return school_text;
    }

    public void setSchool_text(String school_text) {
        this.school_text = school_text;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getAddress_text() {
        return address_text;
    }

    public void setAddress_text(String address_text) {
        this.address_text = address_text;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    /**
     * Always 0, so a multi-type list treats every student as one item type.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
