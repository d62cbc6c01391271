/*
 * Maps a reply whose data object holds a name, an avatar and three result values: score, right and
 * wrong. Gson fills the outer data field and then the five string fields of DataBean, and no
 * method does more than read or replace one field.
 */
package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Result of a finished answer sheet.
 */
public class FinishBean {
    @SerializedName("data")
    @Expose
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("avatar")
        @Expose
        private String avatar;
        /**
         * score, right and wrong are kept as strings, and Gson's string adapter also accepts JSON
         * numbers and stores their text. So 90 arrives as "90", and any arithmetic needs an
         * explicit parse.
         */
        @SerializedName("score")
        @Expose
        private String score;
        @SerializedName("right")
        @Expose
        private String right;
        @SerializedName("wrong")
        @Expose
        private String wrong;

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

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getRight() {
            return right;
        }

        public void setRight(String right) {
            this.right = right;
        }

        public String getWrong() {
            return wrong;
        }

        public void setWrong(String wrong) {
            this.wrong = wrong;
        }
    }
}
