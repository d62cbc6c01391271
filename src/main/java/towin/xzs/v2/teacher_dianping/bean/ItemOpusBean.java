/*
 * Represents one work in a list as parsed JSON. It holds the submitter's id, avatar, name,
 * remarks, images and time, plus the teacher's reply as content, images, audio, video, duration
 * and cover. The init methods turn the raw image and video fields into Item lists for display.
 * check_no_replay reports whether any reply part is present. It implements MultiItemEntity so a
 * multi-type list adapter can query its view type.
 */
package towin.xzs.v2.teacher_dianping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.course.bean.Item;
import towin.xzs.v2.nj_english.StringCheck;

public class ItemOpusBean implements Serializable, MultiItemEntity {

    @Expose
    @SerializedName("audition_opus_id")
    private String audition_opus_id;
    @Expose
    @SerializedName("avatar")
    private String avatar;
    @Expose
    @SerializedName("name")
    private String name;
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

    /**
     * Not JSON-mapped; stays null until initItemList runs.
     */
    private List<Item> item_list;
    /**
     * Not JSON-mapped; stays null until initAppraiseItemList runs.
     */
    private List<Item> appraise_item_list;



    public List<Item> getItem_list() {
        return item_list;
    }


    public List<Item> getAppraise_item_list() {
        return appraise_item_list;
    }

    /**
     * Rebuilds appraise_item_list from scratch. Reply images come first in order as non-video
     * Items, then a single video Item with its cover is appended last. For example, one image plus
     * a video and a cover gives two items.
     */
    public void initAppraiseItemList() {
        appraise_item_list = new ArrayList<>();
        if (appraise_image != null && appraise_image.size() != 0) {
            for (int i = 0; i < appraise_image.size(); i++) {
                appraise_item_list.add(new Item(appraise_image.get(i), false));
            }
        }
        // Both the video and the cover must be non-empty, otherwise no video entry is added.
        if (!StringCheck.isEmptyString(appraise_video)&&!StringCheck.isEmptyString(appraise_cover)) {
            Item video_item = new Item(appraise_video, true);
            video_item.setCover(appraise_cover);
            appraise_item_list.add(video_item);
        }
    }

    /**
     * Rebuilds item_list with one non-video Item per image. Null or empty images yield an empty
     * list.
     */
    public void initItemList() {
        item_list = new ArrayList<>();
        if (images != null && images.size() != 0) {
            for (int i = 0; i < images.size(); i++) {
                item_list.add(new Item(images.get(i), false));
            }
        }
    }

    /**
     * Returns true only when all five reply parts are absent: cover, video, audio and content are
     * empty, and the image list is null or has size 0. Duration is not checked, so a record with
     * only appraise_duration set still counts as having no reply. For example, empty content and
     * no images but a set audio gives false.
     */
    public boolean check_no_replay() {
        if (!StringCheck.isEmptyString(appraise_cover) || !StringCheck.isEmptyString(appraise_video) || !StringCheck.isEmptyString(appraise_audio) || !StringCheck.isEmptyString(appraise_content) || (appraise_image != null && appraise_image.size() != 0)) {
            return false;
        } else return true;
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

    public String getAudition_opus_id() {
        return audition_opus_id;
    }

    public void setAudition_opus_id(String audition_opus_id) {
        this.audition_opus_id = audition_opus_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    /**
     * Every instance reports type 0, so an adapter keyed on this sees a single view type.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
