/*
 * Gson fills four read-only String fields of a prize from JSON; absent keys stay null.
 */
package towin.xzs.v2.new_version.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A lottery prize; type "0" is fruit, "1" a thing to send; prize_record_id names the draw.
 */
public class LotteryBean implements Serializable {

    @Expose
    @SerializedName("prize_record_id")
    private String prize_record_id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("image")
    private String image;
    /**
     * A String, so it matches "0" and "1" by equals, not by number; null when absent.
     */
    @Expose
    @SerializedName("type")
    private String type;

    public String getPrize_record_id() {
        return prize_record_id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }
}
