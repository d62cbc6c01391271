/*
 * Gson-mapped row of the message list: who acted (avatar, name), what was written, when, a tag,
 * the work's picture and its home_opus_id. Only is_read has a setter, so a screen can mark the row
 * read in place after parsing. getItemType always returns 0, so an adapter sees a single row kind.
 */
package towin.xzs.v2.match.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One interaction message (a praise or a comment on one of the user's works); is_read "1" = read.
 */
public class NoticeMsgBean implements MultiItemEntity {
    @SerializedName("avatar")
    @Expose
    private String avatar;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("tag")
    @Expose
    private String tag;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Same key name as the work id in OpusBean; null when the reply lacks it.
     */
    @SerializedName("home_opus_id")
    @Expose
    private String home_opus_id;
    /**
     * Kept as text, so it is compared with the string "1", not a number; null when the key is
     * missing.
     */
    @SerializedName("is_read")
    @Expose
    private String is_read;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public String getTag() {
        return tag;
    }

    public String getImage() {
        return image;
    }

    public String getHome_opus_id() {
        return home_opus_id;
    }

    public String getIs_read() {
        return is_read;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
