/*
 * Carries a user's standing in a match as parsed by Gson: app_state, join and promotion as
 * strings, a list of opus entries, two display texts and a numeric icon_type. Fields map to JSON
 * keys through @SerializedName, and the accessors only read and assign.
 */
package towin.xzs.v2.match_intro.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StatusBean implements Serializable {
    @Expose
    @SerializedName("app_state")
    private String app_state;
    @Expose
    @SerializedName("join")
    private String join;
    @Expose
    @SerializedName("promotion")
    private String promotion;
    /**
     * Null when the key is absent. getOpus returns this same list, so changes made through it
     * change the bean.
     */
    @Expose
    @SerializedName("opus")
    private List<String> opus;    //作品列表或作品图片

    @Expose
    @SerializedName("level_text")
    private String level_text;
    @Expose
    @SerializedName("notice_text")
    private String notice_text;
    /**
     * 0 when the key is absent, as for any int field Gson leaves untouched.
     */
    @Expose
    @SerializedName("icon_type")
    private int icon_type;


    public String getLevel_text() {
        return level_text;
    }

    public void setLevel_text(String level_text) {
        this.level_text = level_text;
    }

    public String getNotice_text() {
        return notice_text;
    }

    public void setNotice_text(String notice_text) {
        this.notice_text = notice_text;
    }

    public int getIcon_type() {
        return icon_type;
    }

    public void setIcon_type(int icon_type) {
        this.icon_type = icon_type;
    }

    public String getApp_state() {
        return app_state;
    }

    public void setApp_state(String app_state) {
        this.app_state = app_state;
    }

    public String getJoin() {
        return join;
    }

    public void setJoin(String join) {
        this.join = join;
    }

    public String getPromotion() {
        return promotion;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }

    public List<String> getOpus() {
        return opus;
    }

    public void setOpus(List<String> opus) {
        this.opus = opus;
    }
}
