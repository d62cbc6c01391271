/*
 * Holds the profile of a student's exhibition home as Gson parses it from a reply's data object.
 * Only getters are exposed, so nothing changes it after parsing, and it is Serializable so it can
 * be put in an Intent or Bundle.
 */
package towin.xzs.v2.work_exhibitio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A student's exhibition home: profile, counts (as received Strings) and tag icon URLs.
 * sex 1 is a boy; show_school 1 shows the address line.
 */
public class DetialUserBean implements Serializable {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("avatar")
    private String avatar;
    @Expose
    @SerializedName("bg_image")
    private String bg_image;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("introduce")
    private String introduce;
    /**
     * Gson leaves this at 0 when the reply omits sex, so a missing value never reads as 1.
     */
    @Expose
    @SerializedName("sex")
    private int sex;
    /**
     * An int flag that stays 0 when absent from the reply.
     */
    @Expose
    @SerializedName("show_school")
    private int show_school;
    /**
     * The three counts are kept as Strings exactly as received; they are null, not 0, when missing
     * and need parsing before any arithmetic.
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
    /**
     * Null rather than empty when the reply has no tags field, so check it before iterating.
     */
    @Expose
    @SerializedName("tags")
    private List<String> tags;
    @Expose
    @SerializedName("share_url")
    private String share_url;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBg_image() {
        return bg_image;
    }

    public String getAddress() {
        return address;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getSex() {
        return sex;
    }

    public int getShow_school() {
        return show_school;
    }

    public String getView_count() {
        return view_count;
    }

    public String getOpus_count() {
        return opus_count;
    }

    public String getPraise_count() {
        return praise_count;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getShare_url() {
        return share_url;
    }
}
