/*
 * Models one socket message as a type string plus a DataBean whose fields cover everything any
 * message might use, so each message fills some fields and leaves the rest null or 0. The
 * no-argument constructor lets Gson build instances when parsing, while the two-argument one
 * assembles a message in a single step, for example before serializing it. Nothing here ties the
 * type value to which DataBean fields are set, so code reading a message must check each field it
 * uses.
 */
package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A message of the live-room socket: type ("connect", "message", "play_video", ...) and its data.
 */
public class SocketBean {
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("data")
    @Expose
    private DataBean data;

    /**
     * Gson uses a no-argument constructor when a class has one; removing it while keeping the
     * other constructor would change how instances are created during parsing.
     */
    public SocketBean() {
    }

    /**
     * Stores both references as given, and data may be null; by default Gson leaves null fields
     * out when serializing.
     */
    public SocketBean(String type, DataBean data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The ids here are Strings while duration and count are ints, so an absent duration or count
     * reads as 0 rather than null.
     */
    public static class DataBean {
        @SerializedName("match_id")
        @Expose
        private String match_id;
        @SerializedName("stage_id")
        @Expose
        private String stage_id;
        @SerializedName("student_id")
        @Expose
        private String student_id;
        @SerializedName("user_id")
        @Expose
        private String user_id;
        @SerializedName("nickname")
        @Expose
        private String nickname;
        @SerializedName("content")
        @Expose
        private String content;
        @SerializedName("src")
        @Expose
        private String src;
        @SerializedName("path")
        @Expose
        private String path;
        @SerializedName("duration")
        @Expose
        private int duration;
        @SerializedName("count")
        @Expose
        private int count;
        /**
         * Holds plain strings; it is null, not empty, when the key is absent.
         */
        @SerializedName("list")
        @Expose
        private List<String> list;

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

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<String> getList() {
            return list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }
    }
}
