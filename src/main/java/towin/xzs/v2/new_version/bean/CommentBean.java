/*
 * Gson maps a comment from JSON into these fields, with child holding CommentBean objects of the
 * same shape, so replies parse recursively. The like state is the only parsed data that changes
 * afterwards: setIs_praise, setPraise_count and the add and del helpers edit this copy only.
 * item_list has no Gson annotations and starts null, so initItemList must run before getItem_list
 * returns a list.
 */
package towin.xzs.v2.new_version.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import towin.xzs.v2.course.bean.Item;

/**
 * One comment on a work, with its author, text or voice (audio, duration in seconds), like
 * state (is_praise 1 = liked), pictures and first replies (child, child_count in all).
 * item_list is built on the client by initItemList from images.
 */
public class CommentBean implements Serializable, MultiItemEntity {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("parent_id")
    private String parent_id;
    @Expose
    @SerializedName("user_id")
    private String user_id;
    @Expose
    @SerializedName("user")
    private UserBean user;
    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("audio")
    private String audio;
    @Expose
    @SerializedName("duration")
    private int duration;
    @Expose
    @SerializedName("time")
    private String time;
    @Expose
    @SerializedName("ip_place")
    private String ip_place;
    @Expose
    @SerializedName("reply_user_nickname")
    private String reply_user_nickname;
    @Expose
    @SerializedName("is_praise")
    private int is_praise;
    @Expose
    @SerializedName("praise_count")
    private int praise_count;
    @Expose
    @SerializedName("images")
    private List<String> images;
    /**
     * Kept apart from child_count; nothing here ties the size of this list to that count, and it
     * is null when the JSON has no child key.
     */
    @Expose
    @SerializedName("child")
    private List<CommentBean> child;
    @Expose
    @SerializedName("child_count")
    private int child_count;
    private List<Item> item_list;

    public String getId() {
        return id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public UserBean getUser() {
        return user;
    }

    public String getContent() {
        return content;
    }

    public String getAudio() {
        return audio;
    }

    public int getDuration() {
        return duration;
    }

    public String getTime() {
        return time;
    }

    public String getIp_place() {
        return ip_place;
    }

    public String getReply_user_nickname() {
        return reply_user_nickname;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public List<CommentBean> getChild() {
        return child;
    }

    public int getChild_count() {
        return child_count;
    }

    public List<Item> getItem_list() {
        return item_list;
    }

    /**
     * True only for exactly 1; 0, an absent key (parsed as 0) or any other value counts as not
     * liked.
     */
    public boolean isPraise() {
        return 1 == is_praise;
    }

    /**
     * Changes the count alone; is_praise stays as it was and must be set apart through
     * setIs_praise.
     */
    public void setPraise_count_add() {
        praise_count++;
    }

    /**
     * Floors at zero: 3 becomes 2, but 0 stays 0, so an extra unlike never shows a negative count.
     */
    public void setPraise_count_del() {
        if (praise_count > 0) {
            praise_count--;
        }
    }

    /**
     * Rebuilds item_list from images, in server order.
     */
    public void initItemList() {
        // A fresh list on each call, so calling twice replaces the items rather than doubling
        // them; with no images it is empty, not null.
        item_list = new ArrayList<>();
        if (images != null) {
            for (int i = 0; i < images.size(); i++) {
                item_list.add(new Item(images.get(i), false));
            }
        }
    }

    /**
     * One view type for every comment.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
