/*
 * Gson-parsed record of one work in a student's list, a smaller form of ExhibitionBean without
 * author, tags or share link. Only the two counts and the like flag have setters; everything else
 * stays as the reply sent it.
 */
package towin.xzs.v2.work_exhibitio.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One work on a student's exhibition home. is_praised 1 = liked. Item type 0 for the list adapter.
 */
public class UserListItem implements Serializable, MultiItemEntity {

    @Expose
    @SerializedName("home_opus_id")
    private String home_opus_id;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("des")
    private String des;
    @Expose
    @SerializedName("group")
    private String group;
    @Expose
    @SerializedName("praise_count")
    private int praise_count;
    @Expose
    @SerializedName("comment_count")
    private int comment_count;
    /**
     * isPraise treats only 1 as liked, so a missing field (parsed as 0) or any other value reads
     * as not liked.
     */
    @Expose
    @SerializedName("is_praised")
    private int is_praised;

    public String getHome_opus_id() {
        return home_opus_id;
    }

    public String getImage() {
        return image;
    }

    public String getDes() {
        return des;
    }

    public String getGroup() {
        return group;
    }

    public int getPraise_count() {
        return praise_count;
    }

    /**
     * Counts default to 0 when absent and can be changed in place, e.g. 3 becoming 4 after a like.
     */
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

    public void setIs_praised(int is_praised) {
        this.is_praised = is_praised;
    }

    public boolean isPraise() {
        return 1 == is_praised;
    }

    /**
     * Constant 0, so all rows share one view type in a multi-type adapter.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
