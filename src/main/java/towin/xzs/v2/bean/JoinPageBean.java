/*
 * Maps a reply that extends Result and carries one data object of seven string fields. Gson binds
 * data into DataBean by the keys given in @SerializedName, and binds any fields Result declares
 * from the top level. Each getter and setter reads or replaces one field and nothing else, so no
 * value is checked or trimmed here.
 */
package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import towin.xzs.v2.my_works.bean.Result;

/**
 * The sign-up page of a match.
 */
public class JoinPageBean extends Result {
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
        @SerializedName("school")
        @Expose
        private String school;
        @SerializedName("class_text")
        @Expose
        private String class_text;
        @SerializedName("text")
        @Expose
        private String text;
        @SerializedName("join_des")
        @Expose
        private String join_des;
        /**
         * ranking is a string, so a numeric rank arrives as its text, and ordering by it needs a
         * parse first.
         */
        @SerializedName("ranking")
        @Expose
        private String ranking;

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

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public String getClass_text() {
            return class_text;
        }

        public void setClass_text(String class_text) {
            this.class_text = class_text;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getJoin_des() {
            return join_des;
        }

        public void setJoin_des(String join_des) {
            this.join_des = join_des;
        }

        public String getRanking() {
            return ranking;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
        }
    }
}
