/*
 * Describes one student entry from JSON: identifiers, display name and avatar, and several
 * counters and values. Every field is a String, even the counts, and each maps to the JSON key in
 * its @SerializedName. Callers must therefore parse numbers themselves, and they get null for
 * absent keys. Because the class is Serializable and a MultiItemEntity, an instance can be put in
 * a Bundle and shown by a BaseMultiItemQuickAdapter under type 0.
 */
package towin.xzs.v2.work_exhibitio.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SortItemBean implements Serializable,MultiItemEntity {

    /**
     * student_id, home_id, user_id and home_subject_id are separate keys, and nothing here links
     * one to another.
     */
    @Expose
    @SerializedName("student_id")
    private String student_id;
    /**
     * vip_level is also kept as a string, and no range is checked.
     */
    @Expose
    @SerializedName("vip_level")
    private String vip_level;
    @Expose
    @SerializedName("home_id")
    private String home_id;
    /**
     * username and name are both stored as given, and neither is derived from the other.
     */
    @Expose
    @SerializedName("username")
    private String username;
    @Expose
    @SerializedName("avatar")
    private String avatar;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("home_subject_id")
    private String home_subject_id;
    @Expose
    @SerializedName("opus_amout")
    private String opus_amout;
    @Expose
    @SerializedName("comment_other_count")
    private String comment_other_count;
    @Expose
    @SerializedName("app_frequency")
    private String app_frequency;
    @Expose
    @SerializedName("user_id")
    private String user_id;
    @Expose
    @SerializedName("teacher_praise_count")
    private String teacher_praise_count;
    @Expose
    @SerializedName("teacher_view_count")
    private String teacher_view_count;
    /**
     * hot_value and hot_value_short arrive as two independent keys, and the class does no
     * conversion between them.
     */
    @Expose
    @SerializedName("hot_value")
    private String hot_value;
    @Expose
    @SerializedName("diligent_value")
    private String diligent_value;
    @Expose
    @SerializedName("hot_value_short")
    private String hot_value_short;
    /**
     * opus_count and opus_count_total are distinct keys, each with its own getter and setter.
     */
    @Expose
    @SerializedName("opus_count")
    private String opus_count;

    /**
     * This accessor is declared above its field; declaration order does not affect the Gson
     * mapping or Java access.
     */
    public String getOpus_count_total() {
        return opus_count_total;
    }

    public void setOpus_count_total(String opus_count_total) {
        this.opus_count_total = opus_count_total;
    }

    @Expose
    @SerializedName("opus_count_total")
    private String opus_count_total;
    /**
     * student_comment_count and comment_other_count are distinct keys with no total computed here.
     */
    @Expose
    @SerializedName("student_comment_count")
    private String student_comment_count;

    /**
     * Returns the raw string, which may be null or non-numeric, so parse it with care; for
     * example, "12" parses to 12.
     */
    public String getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(String praise_count) {
        this.praise_count = praise_count;
    }

    @Expose
    @SerializedName("praise_count")
    private String praise_count;

    /**
     * view_count, teacher_view_count and the praise counterparts are separate figures, and no
     * totals are computed from them.
     */
    public String getView_count() {
        return view_count;
    }

    public void setView_count(String view_count) {
        this.view_count = view_count;
    }

    @Expose
    @SerializedName("view_count")
    private String view_count;

    public String getOpus_shared_count() {
        return opus_shared_count;
    }

    public void setOpus_shared_count(String opus_shared_count) {
        this.opus_shared_count = opus_shared_count;
    }

    /**
     * The shared and recommended counts follow the same pattern: a string value with a plain
     * getter and setter.
     */
    @Expose
    @SerializedName("opus_shared_count")
    private String opus_shared_count;

    public String getOpus_recommended_count() {
        return opus_recommended_count;
    }

    public void setOpus_recommended_count(String opus_recommended_count) {
        this.opus_recommended_count = opus_recommended_count;
    }

    @Expose
    @SerializedName("opus_recommended_count")
    private String opus_recommended_count;

    public String getStudent_comment_count() {
        return student_comment_count;
    }

    public void setStudent_comment_count(String student_comment_count) {
        this.student_comment_count = student_comment_count;
    }

    public String getVip_level() {
        return vip_level;
    }

    public void setVip_level(String vip_level) {
        this.vip_level = vip_level;
    }

    public String getOpus_count() {
        return opus_count;
    }

    public void setOpus_count(String opus_count) {
        this.opus_count = opus_count;
    }

    public String getOpus_amout() {
        return opus_amout;
    }

    public void setOpus_amout(String opus_amout) {
        this.opus_amout = opus_amout;
    }

    /**
     * Returns the stored value unchanged, or null if the key was absent.
     */
    public String getComment_other_count() {

        return comment_other_count;
    }

    public void setComment_other_count(String comment_other_count) {
        this.comment_other_count = comment_other_count;
    }

    public String getApp_frequency() {
        return app_frequency;
    }

    public void setApp_frequency(String app_frequency) {
        this.app_frequency = app_frequency;
    }

    public String getTeacher_praise_count() {
        return teacher_praise_count;
    }

    public void setTeacher_praise_count(String teacher_praise_count) {
        this.teacher_praise_count = teacher_praise_count;
    }

    public String getTeacher_view_count() {
        return teacher_view_count;
    }

    public void setTeacher_view_count(String teacher_view_count) {
        this.teacher_view_count = teacher_view_count;
    }


    public String getHome_id() {
        return home_id;
    }

    public void setHome_id(String home_id) {
        this.home_id = home_id;
    }

    public String getHot_value() {
        return hot_value;
    }

    public void setHot_value(String hot_value) {
        this.hot_value = hot_value;
    }

    public String getDiligent_value() {
        return diligent_value;
    }

    public void setDiligent_value(String diligent_value) {
        this.diligent_value = diligent_value;
    }

    public String getHot_value_short() {
        return hot_value_short;
    }

    public void setHot_value_short(String hot_value_short) {
        this.hot_value_short = hot_value_short;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getHome_subject_id() {
        return home_subject_id;
    }

    public void setHome_subject_id(String home_subject_id) {
        this.home_subject_id = home_subject_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Always 0, so every instance maps to a single layout in a multi-item adapter.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
