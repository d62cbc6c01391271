/*
 * Gson fills a work's detail from JSON: author data arrives both flat (nickname, avatar, age as
 * text) and nested in User (age as an int), beside the media, counts and int flags. isVip,
 * isGuanzhu and isZan turn the flags into booleans by comparing with 1. The setters let the like,
 * follow, reward and integral values change on this copy after parsing. get_real_height derives a
 * display height from width and height.
 */
package towin.xzs.v2.new_version.bean;

import android.content.Context;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One work (pictures, video or text) with its author and counts. Flags are 1 for yes: is_vip,
 * is_attention (I follow the author), is_praise (I liked it), isReward (I gave fruit). width and
 * height are the first picture's size. The last fields are screen state of the video list.
 */
public class DetialBean implements Serializable, MultiItemEntity {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("user_id")
    private String user_id;
    @Expose
    @SerializedName("nickname")
    private String nickname;
    @Expose
    @SerializedName("avatar")
    private String avatar;
    /**
     * Text here while User.age is an int; the two are parsed separately and nothing here makes
     * them agree.
     */
    @Expose
    @SerializedName("age")
    private String age;
    @Expose
    @SerializedName("region")
    private String region;
    @Expose
    @SerializedName("sex")
    private int sex;
    @Expose
    @SerializedName("show_age")
    private int show_age;
    @Expose
    @SerializedName("show_region")
    private int show_region;
    @Expose
    @SerializedName("is_vip")
    private int is_vip;
    /**
     * Nested author object; null when the JSON has no user key, while the flat author fields above
     * may still be set.
     */
    @Expose
    @SerializedName("user")
    private User user;
    @Expose
    @SerializedName("des")
    private String des;
    @Expose
    @SerializedName("bg_color")
    private String bg_color;
    @Expose
    @SerializedName("cover")
    private String cover;
    @Expose
    @SerializedName("video")
    private String video;
    @Expose
    @SerializedName("time")
    private String time;
    @Expose
    @SerializedName("created_at")
    private String created_at;
    @Expose
    @SerializedName("images")
    private List<String> images;
    @Expose
    @SerializedName("tags")
    private List<String> tags;
    /**
     * Floats, so get_real_height divides without integer truncation; 0 when absent, which sends
     * get_real_height to its square fallback.
     */
    @Expose
    @SerializedName("width")
    private float width;
    @Expose
    @SerializedName("height")
    private float height;
    @Expose
    @SerializedName("view")
    private int view;
    /**
     * setPraise does not touch is_praise, so a like needs both setPraise and setIs_praise to keep
     * the count and isZan in step.
     */
    @Expose
    @SerializedName("praise")
    private int praise;
    @Expose
    @SerializedName("comment_count")
    private int comment_count;
    /**
     * Settable after parsing, as are is_attention, is_praise and isReward below; each setter
     * stores the value as given.
     */
    @Expose
    @SerializedName("integral")
    private int integral;
    @Expose
    @SerializedName("is_attention")
    private int is_attention;
    @Expose
    @SerializedName("is_praise")
    private int is_praise;
    @Expose
    @SerializedName("isReward")
    private int isReward;
    private boolean show_all;
    private boolean isfull_view;
    private boolean show_full_bt;
    private float full_bt_height;

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAge() {
        return age;
    }

    public String getRegion() {
        return region;
    }

    public int getSex() {
        return sex;
    }

    public int getShow_age() {
        return show_age;
    }

    public int getShow_region() {
        return show_region;
    }

    public User getUser() {
        return user;
    }

    public String getDes() {
        return des;
    }

    public String getBg_color() {
        return bg_color;
    }

    public String getCover() {
        return cover;
    }

    public String getVideo() {
        return video;
    }

    public String getTime() {
        return time;
    }

    public String getCreated_at() {
        return created_at;
    }

    public List<String> getImages() {
        return images;
    }

    public List<String> getTags() {
        return tags;
    }

    public int getView() {
        return view;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public int getComment_count() {
        return comment_count;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(int is_attention) {
        this.is_attention = is_attention;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }

    public int getIsReward() {
        return isReward;
    }

    public void setIsReward(int isReward) {
        this.isReward = isReward;
    }

    public boolean isShow_all() {
        return show_all;
    }

    public void setShow_all(boolean show_all) {
        this.show_all = show_all;
    }

    public boolean isIsfull_view() {
        return isfull_view;
    }

    public void setIsfull_view(boolean isfull_view) {
        this.isfull_view = isfull_view;
    }

    public boolean isShow_full_bt() {
        return show_full_bt;
    }

    public void setShow_full_bt(boolean show_full_bt) {
        this.show_full_bt = show_full_bt;
    }

    public float getFull_bt_height() {
        return full_bt_height;
    }

    public void setFull_bt_height(float full_bt_height) {
        this.full_bt_height = full_bt_height;
    }

    /**
     * Exactly 1 counts as true for isVip, isGuanzhu and isZan; setIs_attention(1) or
     * setIs_praise(1) flips the matching helper at once, since each reads its field live.
     */
    public boolean isVip() {
        return 1 == is_vip;
    }

    public boolean isGuanzhu() {
        return 1 == is_attention;
    }

    public boolean isZan() {
        return 1 == is_praise;
    }

    /**
     * Height in pixels of the pictures shown across the screen width, from the first picture's
     * size; square when the size is unknown.
     */
    public float get_real_height(Context context) {
        float screen_width = context.getResources().getDisplayMetrics().widthPixels;
        // Guards the division below: a zero width would give Infinity or NaN instead of a height.
        if (width <= 0 || height <= 0) {
            return screen_width;
        }
        // Multiplies before dividing, in float; a 1080-pixel screen and an 800 x 600 picture give
        // 1080 * 600 / 800 = 810.
        return screen_width * height / width;
    }

    /**
     * All works share view type 0.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Nested author data; read-only and, unlike the outer class, not a list item.
     */
    public static class User implements Serializable {
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("nickname")
        private String nickname;
        @Expose
        @SerializedName("avatar")
        private String avatar;
        @Expose
        @SerializedName("sex")
        private int sex;
        /**
         * An int here, unlike the String age of the outer class.
         */
        @Expose
        @SerializedName("age")
        private int age;
        @Expose
        @SerializedName("region")
        private String region;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getSex() {
            return sex;
        }

        public int getAge() {
            return age;
        }

        public String getRegion() {
            return region;
        }
    }
}
