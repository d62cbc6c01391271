/*
 * Gson-mapped work shown in the works lists; being Serializable, a PassBean holding a list of
 * works can be passed between screens as a whole. Only des has a setter, so the description is the
 * one field changed after parsing. getItemType always returns 0, so an adapter sees one row kind.
 */
package towin.xzs.v2.my_works.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One work of a subject. state: 0 under review, 1 passed, 2 rejected; is_top "1" = pinned.
 */
public class OpusBean implements Serializable, MultiItemEntity {
    @SerializedName("home_opus_id")
    @Expose
    private String home_opus_id;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    @SerializedName("des")
    @Expose
    private String des;
    @SerializedName("share_url")
    @Expose
    private String share_url;
    /**
     * praise and view are text, so they must be parsed before any arithmetic; null when the key is
     * missing.
     */
    @SerializedName("praise")
    @Expose
    private String praise;
    @SerializedName("view")
    @Expose
    private String view;
    /**
     * Compared as text with "1"; null when the reply lacks the key.
     */
    @SerializedName("is_top")
    @Expose
    private String is_top;
    /**
     * An int, so a reply without state reads as 0, the same value as under review.
     */
    @SerializedName("state")
    @Expose
    private int state;

    public String getHome_opus_id() {
        return home_opus_id;
    }

    public String getImage() {
        return image;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getPraise() {
        return praise;
    }

    public String getView() {
        return view;
    }

    public String getIs_top() {
        return is_top;
    }

    public int getState() {
        return state;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
