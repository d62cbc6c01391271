/*
 * Holds one course comment parsed from JSON: its author, text, media links, counters, permission
 * flags and a nested list of replies of the same type. The integer flags are read through boolean
 * helpers that treat only the value 1 as true. initItemList merges the image URLs and an optional
 * video into one list of Item entries for display. It must run before getItem_list is read,
 * because nothing else in this class fills item_list. getItemType gives every comment the same
 * view type.
 */
package towin.xzs.v2.course.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.nj_english.StringCheck;

/**
 * Implements Serializable, so Java serialization of a comment also requires every field's type,
 * including Item and the nested replies, to be serializable.
 */
public class CommentBean implements Serializable, MultiItemEntity {

    @SerializedName("allow_del")
    @Expose
    private int allow_del;
    @SerializedName("allow_reply")
    @Expose
    private int allow_reply;
    @SerializedName("allow_top")
    @Expose
    private int allow_top = -1;
    @SerializedName("audio")
    @Expose
    private String audio;
    @SerializedName("avatar")
    @Expose
    private String avatar;
    @SerializedName("comment_id")
    @Expose
    private String comment_id;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("home_id")
    @Expose
    private String home_id;
    @SerializedName("item_name")
    @Expose
    private String item_name;
    @SerializedName("praise_count")
    @Expose
    private int praise_count;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("duration")
    @Expose
    private long duration;
    @SerializedName("is_top")
    @Expose
    private int is_top;
    @SerializedName("is_teacher")
    @Expose
    private int is_teacher;
    @SerializedName("cover")
    @Expose
    private String cover;
    @SerializedName("teacher_icon")
    @Expose
    private String teacher_icon;
    @SerializedName("teacher_id")
    @Expose
    private String teacher_id;
    @SerializedName("is_praised")
    @Expose
    private int is_praised;

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("video")
    @Expose
    private String video;

    @SerializedName("image")
    @Expose
    private List<String> image;

    /**
     * Replies are full CommentBean objects with their own media, so each one needs its own
     * initItemList call before its item list is shown.
     */
    @SerializedName("reply")
    @Expose
    private List<CommentBean> reply;
    private int line;
    private boolean showAll = false;
    private List<Item> item_list;

    /**
     * Replaces item_list with a new list on every call, so calling it again rebuilds the entries
     * instead of appending to them. For example, images ["a","b"] with video "v" and cover "c"
     * give three items: "a" and "b" flagged false, then "v" flagged true carrying cover "c",
     * always last.
     */
    public void initItemList() {
        item_list = new ArrayList<>();
        // A null or empty image list adds no image entries, but item_list is still created, so it
        // ends up empty rather than null.
        if (image != null && image.size() != 0) {
            for (int i = 0; i < image.size(); i++) {
                item_list.add(new Item(image.get(i), false));
            }
        }
        // The video is added only when StringCheck reports neither the video nor the cover as
        // empty. A video with no cover adds no entry.
        if (!StringCheck.isEmptyString(video) && !StringCheck.isEmptyString(cover)) {
            Item item = new Item(video, true);
            item.setCover(cover);
            item_list.add(item);
        }
    }

    public List<Item> getItem_list() {
        return item_list;
    }

    public void setItem_list(List<Item> item_list) {
        this.item_list = item_list;
    }

    /**
     * Only is_top == 1 returns true; 0, -1 or any other value returns false.
     */
    public boolean isZhiDing() {
        return 1 == is_top;
    }

    public boolean isTeacher() {
        return 1 == is_teacher;
    }

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    /**
     * These two methods change the stored praise count by one in place, so 5 becomes 4 or 6. They
     * don't reassign it from a server value.
     */
    public void setPraise_count_del() {
        praise_count--;
    }

    public void setPraise_count_add() {
        praise_count++;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public int getIs_teacher() {
        return is_teacher;
    }

    public void setIs_teacher(int is_teacher) {
        this.is_teacher = is_teacher;
    }

    public String getTeacher_icon() {
        return teacher_icon;
    }

    public void setTeacher_icon(String teacher_icon) {
        this.teacher_icon = teacher_icon;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public List<CommentBean> getReply() {
        return reply;
    }

    public void setReply(List<CommentBean> reply) {
        this.reply = reply;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public boolean isShowAll() {
        return showAll;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    /**
     * The permission checks compare against 1 only, so any other value, including the -1 default
     * of allow_top, means the action is not allowed.
     */
    public boolean can_delet() {
        return 1 == allow_del;
    }

    public boolean can_reply() {
        return 1 == allow_reply;
    }

    public boolean can_top() {
        return 1 == allow_top;
    }

    /**
     * Reports whether is_praised is 1; like the other flags, every other value reads as false.
     */
    public boolean isZan() {
        return 1 == is_praised;
    }

    public int getAllow_del() {
        return allow_del;
    }

    public void setAllow_del(int allow_del) {
        this.allow_del = allow_del;
    }

    public int getAllow_reply() {
        return allow_reply;
    }

    public void setAllow_reply(int allow_reply) {
        this.allow_reply = allow_reply;
    }

    public int getAllow_top() {
        return allow_top;
    }

    public void setAllow_top(int allow_top) {
        this.allow_top = allow_top;
    }

    public int getIs_praised() {
        return is_praised;
    }

    public void setIs_praised(int is_praised) {
        this.is_praised = is_praised;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getHome_id() {
        return home_id;
    }

    public void setHome_id(String home_id) {
        this.home_id = home_id;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    @Override
    public int getItemType() {
        // Every comment returns type 0, so a multi-item adapter shows all of them with one layout.
        return 0;
    }
}
