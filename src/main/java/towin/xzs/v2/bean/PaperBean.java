/*
 * Holds a test paper's questions parsed by Gson from a data array, each with id, number, integer
 * type, title, content, score and seconds. Unlike most beans here it does not extend Result, so
 * only the data key is mapped. Both levels implement Serializable so a paper can be passed through
 * Java serialization.
 */
package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A test paper: its questions.
 */
public class PaperBean implements Serializable {
    /**
     * Gson fills a List field with an ArrayList, which is serializable; a list set through setData
     * must also be serializable for the paper to serialize.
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

    public static class DataBean implements Serializable {
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("no")
        @Expose
        private String no;
        @SerializedName("type")
        @Expose
        private int type;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("content")
        @Expose
        private String content;
        /**
         * score and second are strings, so parse them before summing a paper's score or time, and
         * expect null when absent.
         */
        @SerializedName("score")
        @Expose
        private String score;
        @SerializedName("second")
        @Expose
        private String second;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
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

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getSecond() {
            return second;
        }

        public void setSecond(String second) {
            this.second = second;
        }
    }
}
