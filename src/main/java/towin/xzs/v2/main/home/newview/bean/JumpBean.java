/*
 * Gson model of a tap target; being Serializable, it can go into Intent extras or a Bundle. type
 * selects the destination, and the nested DataBean holds every field any destination uses, all as
 * Strings. DataBean must be Serializable too, or writing a JumpBean throws
 * NotSerializableException when it reaches the data field. No serialVersionUID is declared, so
 * Java derives one from the class shape, and adding or removing a field changes it.
 */
package towin.xzs.v2.main.home.newview.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Where a tap leads: type picks the target (1 web page, 3 rich text, 4 live, 5 mini program,
 * 6 course, 7 match detail, 8 exhibition, 9 home page, 10 match system, 11 review), data holds its ids.
 */
public class JumpBean implements Serializable {
    /**
     * This is 0 when the reply has no type key, which is none of the listed targets.
     */
    @SerializedName("type")
    @Expose
    private int type;
    /**
     * This is null when the key is missing, so readers must check it before reading ids.
     */
    @SerializedName("data")
    @Expose
    private DataBean data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One flat set of fields is shared by all types; a reply fills only the keys it sends, and the
     * rest stay null.
     */
    public static class DataBean implements Serializable {
        /**
         * Every field here is a String, so a JSON object or array under any of these keys makes
         * Gson throw for the whole reply.
         */
        @SerializedName("url")
        @Expose
        private String url;
        @SerializedName("content")
        @Expose
        private String content;
        @SerializedName("student_id")
        @Expose
        private String student_id;
        /**
         * Gson reads a JSON number into a String field as its text, so a match_id of 12 arrives as
         * "12".
         */
        @SerializedName("match_id")
        @Expose
        private String match_id;
        @SerializedName("stage_id")
        @Expose
        private String stage_id;
        @SerializedName("pull_url")
        @Expose
        private String pull_url;
        @SerializedName("match_type")
        @Expose
        private String match_type;
        @SerializedName("path")
        @Expose
        private String path;
        @SerializedName("user_name")
        @Expose
        private String user_name;
        @SerializedName("course_id")
        @Expose
        private String course_id;
        @SerializedName("jump_page_id")
        @Expose
        private String jump_page_id;
        @SerializedName("jump_app_id")
        @Expose
        private String jump_app_id;
        @SerializedName("id")
        @Expose
        private String id;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getStudent_id() {
            return student_id;
        }

        public void setStudent_id(String student_id) {
            this.student_id = student_id;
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

        public String getPull_url() {
            return pull_url;
        }

        public void setPull_url(String pull_url) {
            this.pull_url = pull_url;
        }

        public String getMatch_type() {
            return match_type;
        }

        public void setMatch_type(String match_type) {
            this.match_type = match_type;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public String getJump_page_id() {
            return jump_page_id;
        }

        public void setJump_page_id(String jump_page_id) {
            this.jump_page_id = jump_page_id;
        }

        public String getJump_app_id() {
            return jump_app_id;
        }

        public void setJump_app_id(String jump_app_id) {
            this.jump_app_id = jump_app_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
