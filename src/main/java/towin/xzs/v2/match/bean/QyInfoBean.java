/*
 * Holds five values that Gson maps to and from JSON under the listed key names. Each field is
 * marked @Expose, so a Gson configured to skip unexposed fields still includes it, and
 * Serializable allows the whole object to be written with Java serialization. Keys absent from the
 * JSON leave the numeric fields at 0 and the strings at null.
 */
package towin.xzs.v2.match.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QyInfoBean implements Serializable {

    @Expose
    @SerializedName("groupId")
    private long groupId;
    @Expose
    @SerializedName("robotId")
    private long robotId;
    /**
     * The two template ids are held as strings, while groupId and robotId are numeric.
     */
    @Expose
    @SerializedName("commonQuestionTemplateId")
    private String commonQuestionTemplateId;
    @Expose
    @SerializedName("robotWelcomeTemplateId")
    private String robotWelcomeTemplateId;
    /**
     * Kept as an int rather than a boolean, so the JSON supplies a number here; if the key is
     * missing it reads as 0.
     */
    @Expose
    @SerializedName("openRobotInShuntMode")
    private int openRobotInShuntMode;

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getRobotId() {
        return robotId;
    }

    public void setRobotId(long robotId) {
        this.robotId = robotId;
    }

    public String getCommonQuestionTemplateId() {
        return commonQuestionTemplateId;
    }

    public void setCommonQuestionTemplateId(String commonQuestionTemplateId) {
        this.commonQuestionTemplateId = commonQuestionTemplateId;
    }

    public String getRobotWelcomeTemplateId() {
        return robotWelcomeTemplateId;
    }

    public void setRobotWelcomeTemplateId(String robotWelcomeTemplateId) {
        this.robotWelcomeTemplateId = robotWelcomeTemplateId;
    }

    public int getOpenRobotInShuntMode() {
        return openRobotInShuntMode;
    }

    public void setOpenRobotInShuntMode(int openRobotInShuntMode) {
        this.openRobotInShuntMode = openRobotInShuntMode;
    }
}
