/*
 * Maps a JSON response whose data array holds one entry per match into a list of DataBean objects
 * through Gson, on top of whatever fields Result supplies. Each entry carries the match and stage
 * ids, a display name and avatar, the latest content and date, and an unread count. Values pass
 * through plain getters and setters with no checks.
 */
package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import towin.xzs.v2.my_works.bean.Result;

/**
 * Message groups of the home message tab, one per match.
 */
public class MessageResultBean extends Result {
    /**
     * Null when the response has no data key, and an empty list for an empty JSON array, so
     * callers must handle both before iterating.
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
         * An int, so a JSON string such as "12" still parses under Gson, while non-numeric text
         * makes parsing fail.
         */
        @SerializedName("match_id")
        @Expose
        private int match_id;
        @SerializedName("stage_id")
        @Expose
        private String stage_id;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("avatar")
        @Expose
        private String avatar;
        @SerializedName("content")
        @Expose
        private String content;
        @SerializedName("date")
        @Expose
        private String date;
        /**
         * Defaults to 0 when the key is missing, which reads the same as nothing unread.
         */
        @SerializedName("no_read")
        @Expose
        private int no_read;

        public int getMatch_id() {
            return match_id;
        }

        public void setMatch_id(int match_id) {
            this.match_id = match_id;
        }

        public String getStage_id() {
            return stage_id;
        }

        public void setStage_id(String stage_id) {
            this.stage_id = stage_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getNo_read() {
            return no_read;
        }

        public void setNo_read(int no_read) {
            this.no_read = no_read;
        }
    }
}
