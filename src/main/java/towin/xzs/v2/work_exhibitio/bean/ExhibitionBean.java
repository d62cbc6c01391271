/*
 * Gson-parsed record of one exhibited work, used both as a row in the work lists and as the data
 * of ExhibitionDetailResult. Setters exist only for the name, text, image, share link, counts and
 * like flag, so those are the parts that can change after parsing. The ids, avatar, address,
 * group, tags and teacher flag stay as received.
 */
package towin.xzs.v2.work_exhibitio.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One exhibited work: author, picture, text, counts and like state. is_praised and is_teacher are
 * 1 for yes. Item type 0 for the list adapter.
 */
public class ExhibitionBean implements Serializable, MultiItemEntity {

    /**
     * The two ids have no setter, so they only ever hold what the reply sent, or null if it
     * omitted them.
     */
    @Expose
    @SerializedName("home_id")
    private String home_id;
    @Expose
    @SerializedName("home_opus_id")
    private String home_opus_id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("avatar")
    private String avatar;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("group")
    private String group;
    @Expose
    @SerializedName("des")
    private String des;
    @Expose
    @SerializedName("image")
    private String image;
    /**
     * Counts are ints, so a missing field parses to 0; the setters allow adjusting them in place,
     * e.g. praise_count 4 becomes 5 through setPraise_count(getPraise_count() + 1).
     */
    @Expose
    @SerializedName("praise_count")
    private int praise_count;
    @Expose
    @SerializedName("comment_count")
    private int comment_count;
    /**
     * Only the value 1 means liked: isPraise tests 1 == is_praised, so 0, a missing field or any
     * other number all read as not liked.
     */
    @Expose
    @SerializedName("is_praised")
    private int is_praised;
    @Expose
    @SerializedName("is_teacher")
    private int is_teacher;
    @Expose
    @SerializedName("tags")
    private List<String> tags;
    @Expose
    @SerializedName("tag_icon")
    private List<String> tag_icon;
    @Expose
    @SerializedName("share_url")
    private String share_url;

    public String getHome_id() {
        return home_id;
    }

    public String getHome_opus_id() {
        return home_opus_id;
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

    public String getAddress() {
        return address;
    }

    public String getGroup() {
        return group;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public int getIs_praised() {
        return is_praised;
    }

    /**
     * Write 1 or 0 here; isPraise recognises only 1, so for example 2 would read as not liked.
     */
    public void setIs_praised(int is_praised) {
        this.is_praised = is_praised;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<String> getTag_icon() {
        return tag_icon;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public boolean isPraise() {
        return 1 == is_praised;
    }

    /**
     * Same rule as isPraise, but is_teacher has no setter, so it reflects the reply only.
     */
    public boolean isTeacher() {
        return 1 == is_teacher;
    }

    /**
     * Every instance reports type 0, so an adapter keyed on item type lays out all works with one
     * view type.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
