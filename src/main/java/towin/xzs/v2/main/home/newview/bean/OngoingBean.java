/*
 * Gson-mapped details of an ongoing match, stored in HomeBean.ongoing. It carries the match,
 * stage, student and test-paper ids, a pull_url stream address, display text and two time fields.
 * Every field uses @Expose, so it is filled even by a Gson that reads only exposed fields. The
 * class is Serializable, so it can travel with its HomeBean in an Intent or Bundle.
 */
package towin.xzs.v2.main.home.newview.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OngoingBean implements Serializable {
    /**
     * Held as a long, so large numeric values do not overflow. If the key is absent, the field
     * stays 0.
     */
    @SerializedName(value = "allow_in_time")
    @Expose
    private long allow_in_time;

    public long getAllow_in_time() {
        return allow_in_time;
    }

    public void setAllow_in_time(long allow_in_time) {
        this.allow_in_time = allow_in_time;
    }

    /**
     * Kept as a raw string. Any meaning of its values is decided by the code that reads it.
     */
    @Expose
    @SerializedName("match_type")
    private String match_type;
    @Expose
    @SerializedName(value = "stage_id")
    private String stage_id;
    @Expose
    @SerializedName("text")
    private String text;
    /**
     * SerializedName(value = ...) is the same as the short form used on other fields; both just
     * set the JSON key.
     */
    @Expose
    @SerializedName(value = "match_id")
    private String match_id;
    @Expose
    @SerializedName(value = "student_id")
    private String student_id;
    /**
     * 拉流地址
     */
    @Expose
    @SerializedName(value = "pull_url")
    private String pull_url;
    /**
     * Unlike allow_in_time, this time arrives as a string and is stored exactly as sent, with no
     * parsing.
     */
    @Expose
    @SerializedName(value = "time")
    private String time;
    @Expose
    @SerializedName(value = "trip")
    private String trip;
    /**
     * Kept as a string like the other ids, so ids with leading zeros or letters survive unchanged.
     */
    @Expose
    @SerializedName(value = "test_paper_id")
    private String test_paper_id;

    public String getMatch_type() {
        return match_type;
    }

    public void setMatch_type(String match_type) {
        this.match_type = match_type;
    }

    public String getStage_id() {
        return stage_id;
    }

    public void setStage_id(String stage_id) {
        this.stage_id = stage_id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getMatch_id() {
        return match_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getPull_url() {
        return pull_url;
    }

    public void setPull_url(String pull_url) {
        this.pull_url = pull_url;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTrip() {
        return trip;
    }

    public void setTrip(String trip) {
        this.trip = trip;
    }

    public String getTest_paper_id() {
        return test_paper_id;
    }

    public void setTest_paper_id(String test_paper_id) {
        this.test_paper_id = test_paper_id;
    }
}
