/*
 * Holds a record parsed by Gson: a long integral, an int is_vip, string fields, a vip_end string
 * and a list of InterestsBean. It also implements MultiItemEntity, so it can serve as an item in a
 * multi-type adapter list from the BaseRecyclerViewAdapterHelper library.
 */
package towin.xzs.v2.new_version.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VipInfoBean implements Serializable, MultiItemEntity {

    @Expose
    @SerializedName("avatar")
    private String avatar;
    /**
     * integral is a long, so it holds values beyond the int range that IntegralBalanceBean's int
     * field would reject during parsing.
     */
    @Expose
    @SerializedName("integral")
    private long integral;
    @Expose
    @SerializedName("is_vip")
    private int is_vip;
    @Expose
    @SerializedName("nickname")
    private String nickname;
    @Expose
    @SerializedName("right_and_interests")
    private List<InterestsBean> right_and_interests;
    @Expose
    @SerializedName("vip_end")
    private String vip_end;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getIntegral() {
        return integral;
    }

    public void setIntegral(long integral) {
        this.integral = integral;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public List<InterestsBean> getRight_and_interests() {
        return right_and_interests;
    }

    public void setRight_and_interests(List<InterestsBean> right_and_interests) {
        this.right_and_interests = right_and_interests;
    }

    public String getVip_end() {
        return vip_end;
    }

    public void setVip_end(String vip_end) {
        this.vip_end = vip_end;
    }

    /**
     * Returns 0 for every instance, so an adapter that picks layouts by item type treats every
     * VipInfoBean as the same type.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
