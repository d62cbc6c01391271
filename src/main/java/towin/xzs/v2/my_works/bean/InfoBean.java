/*
 * Holds one user profile record that Gson reads from and writes to JSON. Each field is marked
 * @Expose and mapped by @SerializedName to a snake_case key. The getters and setters read and
 * write those fields with no checks or conversion. Because the class is Serializable, an instance
 * can be passed through Java serialization, which Android Intent extras and Bundles accept.
 */
package towin.xzs.v2.my_works.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InfoBean implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("avatar")
    private String avatar;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("username")
    private String username;
    /**
     * Because sex is an int, a missing or null key leaves it at 0, and a value that is not numeric
     * makes Gson throw for the whole object.
     */
    @Expose
    @SerializedName("sex")
    private int sex;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("bg_image")
    private String bg_image;
    @Expose
    @SerializedName("introduce")
    private String introduce;
    @Expose
    @SerializedName("url_prefix")
    private String url_prefix;
    @Expose
    @SerializedName("share_url")
    private String share_url;
    /**
     * The three counts are kept as Strings, exactly as sent, so callers must parse them before
     * doing arithmetic. A JSON number arrives as its text form, so 12 becomes "12".
     */
    @Expose
    @SerializedName("view_count")
    private String view_count;
    @Expose
    @SerializedName("opus_count")
    private String opus_count;
    @Expose
    @SerializedName("praise_count")
    private String praise_count;
    @Expose
    @SerializedName("notice")
    private String notice;
    /**
     * is_update is text, not a boolean, so callers must compare it as a String.
     */
    @Expose
    @SerializedName("is_update")
    private String is_update;
    /**
     * Like sex, show_school defaults to 0 when the key is absent.
     */
    @Expose
    @SerializedName("show_school")
    private int show_school;
    /**
     * When the key is missing, tags is null rather than an empty list, so any code that iterates
     * it must handle null.
     */
    @Expose
    @SerializedName("tags")
    private List<String> tags;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Returns the same list this bean holds, so changes made through it also change this bean.
     */
    public List<String> getTags() {
        return tags;
    }

    /**
     * Stores the caller's list reference as it is, so later changes the caller makes to that list
     * show up here.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBg_image() {
        return bg_image;
    }

    public void setBg_image(String bg_image) {
        this.bg_image = bg_image;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getUrl_prefix() {
        return url_prefix;
    }

    public void setUrl_prefix(String url_prefix) {
        this.url_prefix = url_prefix;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getView_count() {
        return view_count;
    }

    public void setView_count(String view_count) {
        this.view_count = view_count;
    }

    public String getOpus_count() {
        return opus_count;
    }

    public void setOpus_count(String opus_count) {
        this.opus_count = opus_count;
    }

    public String getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(String praise_count) {
        this.praise_count = praise_count;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getIs_update() {
        return is_update;
    }

    public void setIs_update(String is_update) {
        this.is_update = is_update;
    }

    public int getShow_school() {
        return show_school;
    }

    public void setShow_school(int show_school) {
        this.show_school = show_school;
    }
}
