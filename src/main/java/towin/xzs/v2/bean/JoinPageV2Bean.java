/*
 * Maps the same seven string keys as the JoinPageBean reply, plus stage_name, finals_explain,
 * input_address and a price_list array. Gson builds price_list by turning each array element into
 * a PayItemBean with that class's own mappings. The class extends Result, so any mapped fields
 * Result declares are read from the top level next to data. Getters and setters do nothing beyond
 * reading or replacing one field.
 */
package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import towin.xzs.v2.signup.bean.PayItemBean;

import towin.xzs.v2.my_works.bean.Result;

/**
 * The sign-up page of a match stage, with its price items.
 */
public class JoinPageV2Bean extends Result {
    @SerializedName("data")
    @Expose
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so Gson can construct it on its own through the implicit no-argument
     * constructor.
     */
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
        @SerializedName("ranking")
        @Expose
        private String ranking;
        @SerializedName("stage_name")
        @Expose
        private String stage_name;
        @SerializedName("finals_explain")
        @Expose
        private String finals_explain;
        /**
         * input_address is stored as given; nothing here checks its form or whether it is empty.
         */
        @SerializedName("input_address")
        @Expose
        private String input_address;
        /**
         * Null when the key is absent and empty when the array is empty; Gson keeps the array
         * order in the list.
         */
        @SerializedName("price_list")
        @Expose
        private List<PayItemBean> price_list;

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

        public String getStage_name() {
            return stage_name;
        }

        public void setStage_name(String stage_name) {
            this.stage_name = stage_name;
        }

        public String getFinals_explain() {
            return finals_explain;
        }

        public void setFinals_explain(String finals_explain) {
            this.finals_explain = finals_explain;
        }

        public String getInput_address() {
            return input_address;
        }

        public void setInput_address(String input_address) {
            this.input_address = input_address;
        }

        /**
         * Returns the list Gson built, not a copy, so changes made through it show up in this
         * bean.
         */
        public List<PayItemBean> getPrice_list() {
            return price_list;
        }

        /**
         * Stores the given reference as it is, null included.
         */
        public void setPrice_list(List<PayItemBean> price_list) {
            this.price_list = price_list;
        }
    }
}
