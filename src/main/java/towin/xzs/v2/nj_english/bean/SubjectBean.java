package towin.xzs.v2.nj_english.bean;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One English question from the server: id, title, time limit in seconds, score and its data.
 * data.type picks the question kind; option and result stay raw JSON because their shape depends on it.
 */
public class SubjectBean {

    @Expose
    @SerializedName("subject_id")
    private long subject_id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("second")
    private int second;
    @Expose
    @SerializedName("score")
    private int score;
    @Expose
    @SerializedName("data")
    private Data data;

    public long getSubject_id() {
        return subject_id;
    }

    public String getTitle() {
        return title;
    }

    public int getSecond() {
        return second;
    }

    public int getScore() {
        return score;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        @Expose
        @SerializedName("type")
        private String type;
        @Expose
        @SerializedName("word")
        private String word;
        @Expose
        @SerializedName("img_url")
        private String img_url;
        @Expose
        @SerializedName("audio")
        private String audio;
        @Expose
        @SerializedName("option")
        private JsonArray option;
        @Expose
        @SerializedName("result")
        private JsonElement result;

        public String getType() {
            return type;
        }

        public String getWord() {
            return word;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getAudio() {
            return audio;
        }

        public JsonArray getOption() {
            return option;
        }

        public JsonElement getResult() {
            return result;
        }
    }
}
