/*
 * Parses a response whose data array holds notices, each with integer type and state codes, the
 * display fields name, logo, title and content, string ids named match_id, stage_id, student_id,
 * user_student_id and opus_id, and a pull_url. All ids are kept as strings, so no numeric parsing
 * happens while reading. Missing keys leave ints at 0 and strings null.
 */
package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import towin.xzs.v2.my_works.bean.Result;

/**
 * Notices of the user.
 */
public class NoticeBean extends Result {
    /**
     * Null when data is missing and empty for an empty array; check both before showing the list.
     */
    @SerializedName("data")
    @Expose
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * type and state are ints defaulting to 0 when absent, and this class attaches no meaning
         * to their values.
         */
        @SerializedName("type")
        @Expose
        private int type;
        @SerializedName("state")
        @Expose
        private int state;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("logo")
        @Expose
        private String logo;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("content")
        @Expose
        private String content;
        /**
         * A string here, whereas MessageResultBean keeps match_id as an int, so matching a notice
         * to a message group needs a conversion such as Integer.parseInt, which throws on null or
         * non-numeric text.
         */
        @SerializedName("match_id")
        @Expose
        private String match_id;
        @SerializedName("stage_id")
        @Expose
        private String stage_id;
        @SerializedName("student_id")
        @Expose
        private String student_id;
        /**
         * A separate key from student_id; the two are not checked against each other here.
         */
        @SerializedName("user_student_id")
        @Expose
        private String user_student_id;
        @SerializedName("opus_id")
        @Expose
        private String opus_id;
        /**
         * Stored as a plain string; this class does not check that it is a valid address, and it
         * is null when absent.
         */
        @SerializedName("pull_url")
        @Expose
        private String pull_url;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMatch_id() {
            return match_id;
        }

        public void setMatch_id(String match_id) {
            this.match_id = match_id;
        }

        public String getStage_id() {
            return stage_id;
        }

        public void setStage_id(String stage_id) {
            this.stage_id = stage_id;
        }

        public String getStudent_id() {
            return student_id;
        }

        public void setStudent_id(String student_id) {
            this.student_id = student_id;
        }

        public String getUser_student_id() {
            return user_student_id;
        }

        public void setUser_student_id(String user_student_id) {
            this.user_student_id = user_student_id;
        }

        public String getOpus_id() {
            return opus_id;
        }

        public void setOpus_id(String opus_id) {
            this.opus_id = opus_id;
        }

        public String getPull_url() {
            return pull_url;
        }

        public void setPull_url(String pull_url) {
            this.pull_url = pull_url;
        }
    }
}
