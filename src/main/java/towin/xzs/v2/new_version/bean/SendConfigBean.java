/*
 * Gson fills read-only send limits and lists from JSON; missing counts parse as 0 and missing
 * lists as null.
 */
package towin.xzs.v2.new_version.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Settings of the send screen: picture and video limits, video length limit, labels, and the
 * colours and texts of a text card.
 */
public class SendConfigBean implements Serializable {

    @Expose
    @SerializedName("photoMaxNum")
    private int photoMaxNum;
    @Expose
    @SerializedName("videoMaxNum")
    private int videoMaxNum;
    /**
     * A long, unlike the two int counts; its unit is whatever the server sends, with no conversion
     * here.
     */
    @Expose
    @SerializedName("videoMaximumDuration")
    private long videoMaximumDuration;
    /**
     * labels, colors and texts are separate lists; nothing here requires them to be the same size.
     */
    @Expose
    @SerializedName("labels")
    private List<String> labels;
    @Expose
    @SerializedName("colors")
    private List<String> colors;
    @Expose
    @SerializedName("texts")
    private List<String> texts;

    public int getPhotoMaxNum() {
        return photoMaxNum;
    }

    public int getVideoMaxNum() {
        return videoMaxNum;
    }

    public long getVideoMaximumDuration() {
        return videoMaximumDuration;
    }

    public List<String> getLabels() {
        return labels;
    }

    public List<String> getColors() {
        return colors;
    }

    public List<String> getTexts() {
        return texts;
    }
}
