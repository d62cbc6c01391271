/*
 * Holds a user record parsed by Gson from JSON: string ids and texts, three show_ flags, four
 * count fields, is_vip, is_attention and a list of background images. Several keys match
 * SettingBean's, but the two classes share no code, so a change to one mapping is not reflected in
 * the other. With only default construction, every key the JSON omits leaves 0 or null.
 */
package towin.xzs.v2.new_version.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserBean implements Serializable {
    /**
     * sex is an int, so the JSON must send a number or a numeric string here. Any other text makes
     * Gson fail.
     */
    @Expose
    @SerializedName("sex")
    private int sex;
    /**
     * id and user_id are separate strings mapped from two different keys. The class keeps no rule
     * tying them together, so either can be null while the other is set.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("nickname")
    private String nickname;
    @Expose
    @SerializedName("sign")
    private String sign;
    @Expose
    @SerializedName("avatar")
    private String avatar;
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
    @SerializedName("user_id")
    private String user_id;

    /**
     * age and region are strings, so they hold whatever text the JSON sends. Neither is computed
     * from other fields here.
     */
    @Expose
    @SerializedName("age")
    private String age;
    @Expose
    @SerializedName("region")
    private String region;
    /**
     * The four counts are ints with no lower bound, and their setters accept any value. A JSON
     * count above the int range fails parsing rather than wrapping.
     */
    @Expose
    @SerializedName("praise_count")
    private int praise_count;
    @Expose
    @SerializedName("attention_count")
    private int attention_count;
    @Expose
    @SerializedName("fans_count")
    private int fans_count;
    @Expose
    @SerializedName("works_count")
    private int works_count;
    /**
     * is_vip and is_attention are ints rather than booleans, so whatever number the JSON sends is
     * kept unchanged. Nothing here restricts them to two values.
     */
    @Expose
    @SerializedName("is_vip")
    private int is_vip;
    @Expose
    @SerializedName("is_attention")
    private int is_attention;
    /**
     * background_images is null when its key is absent. The getter hands back the stored list
     * itself rather than a copy.
     */
    @Expose
    @SerializedName("background_images")
    private List<String> background_images;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(int is_attention) {
        this.is_attention = is_attention;
    }

    public int getWorks_count() {
        return works_count;
    }

    public void setWorks_count(int works_count) {
        this.works_count = works_count;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public int getAttention_count() {
        return attention_count;
    }

    public void setAttention_count(int attention_count) {
        this.attention_count = attention_count;
    }

    public int getFans_count() {
        return fans_count;
    }

    public void setFans_count(int fans_count) {
        this.fans_count = fans_count;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public List<String> getBackground_images() {
        return background_images;
    }

    public void setBackground_images(List<String> background_images) {
        this.background_images = background_images;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
