/*
 * Holds several string values, three show_ int flags, an int is_vip and a list of background image
 * strings, each mapped by Gson to the JSON key of the same name. It has only default construction,
 * so a parsed instance keeps null or 0 for every key the JSON omits.
 */
package towin.xzs.v2.new_version.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SettingBean implements Serializable {
    @Expose
    @SerializedName("avatar")
    private String avatar;
    @Expose
    @SerializedName("nickname")
    private String nickname;
    /**
     * region_id and region_name are independent fields with no link kept between them here, so
     * setting one leaves the other as it was.
     */
    @Expose
    @SerializedName("region_id")
    private String region_id;
    @Expose
    @SerializedName("sign")
    private String sign;
    /**
     * show_age, show_region and show_time_line are plain ints, not booleans, so any integer the
     * JSON sends is kept as is. Nothing here limits them to 0 and 1.
     */
    @Expose
    @SerializedName("show_age")
    private int show_age;
    @Expose
    @SerializedName("show_region")
    private int show_region;
    @Expose
    @SerializedName("show_time_line")
    private int show_time_line;
    @Expose
    @SerializedName("region_name")
    private String region_name;
    @Expose
    @SerializedName("domain")
    private String domain;
    @Expose
    @SerializedName("url_prefix")
    private String url_prefix;
    @Expose
    @SerializedName("is_vip")
    private int is_vip;
    /**
     * birthday is kept as a raw string, and no date parsing or format check happens in this class.
     */
    @Expose
    @SerializedName("birthday")
    private String birthday;
    /**
     * background_images is null when its key is missing. The getter returns the stored list
     * instance itself, so changes made through it alter this bean.
     */
    @Expose
    @SerializedName("background_images")
    private List<String> background_images;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public List<String> getBackground_images() {
        return background_images;
    }

    public void setBackground_images(List<String> background_images) {
        this.background_images = background_images;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getUrl_prefix() {
        return url_prefix;
    }

    public void setUrl_prefix(String url_prefix) {
        this.url_prefix = url_prefix;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getShow_age() {
        return show_age;
    }

    public void setShow_age(int show_age) {
        this.show_age = show_age;
    }

    public int getShow_region() {
        return show_region;
    }

    public void setShow_region(int show_region) {
        this.show_region = show_region;
    }

    public int getShow_time_line() {
        return show_time_line;
    }

    public void setShow_time_line(int show_time_line) {
        this.show_time_line = show_time_line;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }
}
