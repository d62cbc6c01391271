/*
 * Gson fills these four fields from JSON keys of the same name, and keys left out leave the
 * strings null and is_attention 0. Only the follow flag can change after parsing, through
 * setIs_attention.
 */
package towin.xzs.v2.new_version.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A followed user or fan: id, nickname, avatar and whether I follow them (is_attention 1).
 */
public class AttentionBean implements Serializable, MultiItemEntity {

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
    @SerializedName("is_attention")
    private int is_attention;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIs_attention() {
        return is_attention;
    }

    /**
     * Stores whatever int it is given; nothing here checks that it is 0 or 1, and no boolean
     * helper reads it.
     */
    public void setIs_attention(int is_attention) {
        this.is_attention = is_attention;
    }

    /**
     * Every item reports view type 0, so a multi-type adapter gives them all one layout.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
