/*
 * Carries one parsed detail record. It holds the submitted work's name, class text, remarks, image
 * URLs and creation time, the teacher's profile fields, and the teacher's reply as text, images,
 * audio, video, duration and cover. The JSON-mapped fields only store raw values. The two Item
 * lists are built from them by initItemList and initAppraiseItemList. Callers must run those
 * methods after parsing and again after changing images or the reply fields, because the lists are
 * rebuilt only when those methods run.
 */
package towin.xzs.v2.teacher_dianping.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.course.bean.Item;
import towin.xzs.v2.nj_english.StringCheck;

public class DianPingDetialBean implements Serializable {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("class_text")
    private String class_text;
    @Expose
    @SerializedName("remarks")
    private String remarks;
    @Expose
    @SerializedName("images")
    private List<String> images;
    @Expose
    @SerializedName("created_at")
    private String created_at;
    @Expose
    @SerializedName("teacher_name")
    private String teacher_name;
    @Expose
    @SerializedName("teacher_avatar")
    private String teacher_avatar;
    @Expose
    @SerializedName("teacher_icon")
    private String teacher_icon;
    @Expose
    @SerializedName("teacher_introduce")
    private String teacher_introduce;
    @Expose
    @SerializedName("appraise_content")
    private String appraise_content;
    @Expose
    @SerializedName("appraise_image")
    private List<String> appraise_image;
    @Expose
    @SerializedName("appraise_audio")
    private String appraise_audio;
    @Expose
    @SerializedName("appraise_video")
    private String appraise_video;
    @Expose
    @SerializedName("appraise_duration")
    private String appraise_duration;
    @Expose
    @SerializedName("appraise_cover")
    private String appraise_cover;

    private List<Item> item_list;
    /**
     * Filled only by initAppraiseItemList; holds null before the first call.
     */
    private List<Item> appraise_item_list;

    public List<Item> getItem_list() {
        return item_list;
    }


    public List<Item> getAppraise_item_list() {
        return appraise_item_list;
    }

    /**
     * Replaces appraise_item_list with a new list. First come one Item per reply image in source
     * order, each built with false, then at most one video Item built with true and given the
     * cover, added last. For example, two images plus a video and a cover give three items with
     * the video at index 2. A null or empty image list and no video gives an empty list, not null.
     */
    public void initAppraiseItemList() {
        appraise_item_list = new ArrayList<>();
        if (appraise_image != null && appraise_image.size() != 0) {
            for (int i = 0; i < appraise_image.size(); i++) {
                appraise_item_list.add(new Item(appraise_image.get(i), false));
            }
        }
        // The video is added only when both the video and the cover are non-empty. A video without
        // a cover is left out entirely.
        if (!StringCheck.isEmptyString(appraise_video)&&!StringCheck.isEmptyString(appraise_cover)) {
            Item video_item = new Item(appraise_video, true);
            video_item.setCover(appraise_cover);
            appraise_item_list.add(video_item);
        }
    }

    /**
     * Replaces item_list with one Item per entry of images, each built with false. Null or empty
     * images give an empty list. Unlike the reply list, no video entry is ever added here.
     */
    public void initItemList() {
        item_list = new ArrayList<>();
        if (images != null && images.size() != 0) {
            for (int i = 0; i < images.size(); i++) {
                item_list.add(new Item(images.get(i), false));
            }
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClass_text() {
        return class_text;
    }

    public void setClass_text(String class_text) {
        this.class_text = class_text;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getTeacher_avatar() {
        return teacher_avatar;
    }

    public void setTeacher_avatar(String teacher_avatar) {
        this.teacher_avatar = teacher_avatar;
    }

    public String getTeacher_icon() {
        return teacher_icon;
    }

    public void setTeacher_icon(String teacher_icon) {
        this.teacher_icon = teacher_icon;
    }

    public String getTeacher_introduce() {
        return teacher_introduce;
    }

    public void setTeacher_introduce(String teacher_introduce) {
        this.teacher_introduce = teacher_introduce;
    }

    public String getAppraise_content() {
        return appraise_content;
    }

    public void setAppraise_content(String appraise_content) {
        this.appraise_content = appraise_content;
    }

    public List<String> getAppraise_image() {
        return appraise_image;
    }

    public void setAppraise_image(List<String> appraise_image) {
        this.appraise_image = appraise_image;
    }

    public String getAppraise_audio() {
        return appraise_audio;
    }

    public void setAppraise_audio(String appraise_audio) {
        this.appraise_audio = appraise_audio;
    }

    public String getAppraise_video() {
        return appraise_video;
    }

    public void setAppraise_video(String appraise_video) {
        this.appraise_video = appraise_video;
    }

    public String getAppraise_duration() {
        return appraise_duration;
    }

    public void setAppraise_duration(String appraise_duration) {
        this.appraise_duration = appraise_duration;
    }

    public String getAppraise_cover() {
        return appraise_cover;
    }

    public void setAppraise_cover(String appraise_cover) {
        this.appraise_cover = appraise_cover;
    }
}
