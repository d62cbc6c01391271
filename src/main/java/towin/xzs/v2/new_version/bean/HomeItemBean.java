/*
 * Gson fills one home card from JSON, and the card's own type field doubles as its adapter view
 * type through getItemType. isText, isImages and isVideo test that field against 0, 1 and 2; any
 * other value gets none of them. scale carries no Gson annotations and stays 0 until setScale is
 * called; integral and isReward are the only parsed fields that can change later.
 */
package towin.xzs.v2.new_version.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import towin.xzs.v2.main.home.newview.bean.JumpBean;

/**
 * One card of the home lists. type gives the card: 0 text, 1 pictures, 2 video, 3 list. user_id
 * "0" marks a card of the app that opens its jump. scale (height / width of the video frame) is
 * set on the client.
 */
public class HomeItemBean implements Serializable, MultiItemEntity {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("user_id")
    private String user_id;
    @Expose
    @SerializedName("username")
    private String username;
    @Expose
    @SerializedName("avatar")
    private String avatar;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("backgroundColor")
    private String backgroundColor;
    @Expose
    @SerializedName("cover")
    private String cover;
    @Expose
    @SerializedName("video")
    private String video;
    /**
     * Duration and view are kept as the server's text, not numbers, so they show as given and need
     * parsing before any arithmetic.
     */
    @Expose
    @SerializedName("duration")
    private String duration;
    @Expose
    @SerializedName("view")
    private String view;
    @Expose
    @SerializedName("time")
    private String time;
    /**
     * An absent type parses as 0, so such a card counts as text.
     */
    @Expose
    @SerializedName("type")
    private int type;
    @Expose
    @SerializedName("images")
    private List<String> images;
    /**
     * isHot is a plain int with no helper; callers compare it themselves.
     */
    @Expose
    @SerializedName("isHot")
    private int isHot;
    @Expose
    @SerializedName("integral")
    private int integral;
    @Expose
    @SerializedName("isReward")
    private int isReward;
    @Expose
    @SerializedName("jump")
    private JumpBean jump;
    /**
     * 0 means unset; anything that divides by it or sizes a view from it must check for 0 first.
     */
    private float scale;

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTitle() {
        return title;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getCover() {
        return cover;
    }

    public String getVideo() {
        return video;
    }

    public String getDuration() {
        return duration;
    }

    public String getView() {
        return view;
    }

    public String getTime() {
        return time;
    }

    public List<String> getImages() {
        return images;
    }

    public int getIsHot() {
        return isHot;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getIsReward() {
        return isReward;
    }

    public void setIsReward(int isReward) {
        this.isReward = isReward;
    }

    public JumpBean getJump() {
        return jump;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public boolean isText() {
        return 0 == type;
    }

    public boolean isImages() {
        return 1 == type;
    }

    public boolean isVideo() {
        return 2 == type;
    }

    /**
     * Returns type unchanged, so a card of type 3 asks the adapter for view type 3.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
