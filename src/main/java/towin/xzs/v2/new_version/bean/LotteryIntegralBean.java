/*
 * Gson fills three read-only strings of a fruit change, and all items share view type 0.
 */
package towin.xzs.v2.new_version.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One change of my fruit: its value, text and time.
 */
public class LotteryIntegralBean implements Serializable, MultiItemEntity {

    /**
     * The value stays as the server's text, so any sign or format it carries is shown as sent.
     */
    @Expose
    @SerializedName("value")
    private String value;
    @Expose
    @SerializedName("des")
    private String des;
    @Expose
    @SerializedName("created_at")
    private String created_at;

    public String getValue() {
        return value;
    }

    public String getDes() {
        return des;
    }

    public String getCreated_at() {
        return created_at;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
