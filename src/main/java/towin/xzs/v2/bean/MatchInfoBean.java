/*
 * Maps a reply that extends Result and holds one data object of fourteen fields: thirteen strings
 * and one float price. Gson fills DataBean from data by the annotated keys and fills any mapped
 * Result fields from the top level. A missing key leaves null for the strings and 0.0f for price.
 * Each getter and setter reads or replaces one field, so checks on chatroom_state or pull_state
 * are left to callers.
 */
package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import towin.xzs.v2.my_works.bean.Result;

/**
 * Info of a live match stage.
 */
public class MatchInfoBean extends Result {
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
     * Static nested, so Gson can build it without a MatchInfoBean instance.
     */
    public static class DataBean {
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("logo")
        @Expose
        private String logo;
        @SerializedName("event_id")
        @Expose
        private String event_id;
        /**
         * next_stage_id is a string and is null when the key is absent, so a caller following it
         * must check for null before using it.
         */
        @SerializedName("next_stage_id")
        @Expose
        private String next_stage_id;
        @SerializedName("im_group_id")
        @Expose
        private String im_group_id;
        @SerializedName("live_bg")
        @Expose
        private String live_bg;
        @SerializedName("live_notice")
        @Expose
        private String live_notice;
        @SerializedName("live_rule")
        @Expose
        private String live_rule;
        @SerializedName("live_rule_image")
        @Expose
        private String live_rule_image;
        @SerializedName("live_rule_video")
        @Expose
        private String live_rule_video;
        /**
         * chatroom_state and pull_state are raw strings. No constant or enum here limits their
         * values, so comparisons are made on the exact text.
         */
        @SerializedName("chatroom_state")
        @Expose
        private String chatroom_state;
        @SerializedName("pull_state")
        @Expose
        private String pull_state;
        /**
         * pull_url is stored as received, with no check that it is present or well formed.
         */
        @SerializedName("pull_url")
        @Expose
        private String pull_url;
        /**
         * price is a float, so a value such as 9.9 is held as the nearest float rather than
         * exactly, and displaying or multiplying it can show that rounding. A missing key gives
         * 0.0f.
         */
        @SerializedName("price")
        @Expose
        private float price;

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

        public String getEvent_id() {
            return event_id;
        }

        public void setEvent_id(String event_id) {
            this.event_id = event_id;
        }

        public String getNext_stage_id() {
            return next_stage_id;
        }

        public void setNext_stage_id(String next_stage_id) {
            this.next_stage_id = next_stage_id;
        }

        public String getIm_group_id() {
            return im_group_id;
        }

        public void setIm_group_id(String im_group_id) {
            this.im_group_id = im_group_id;
        }

        public String getLive_bg() {
            return live_bg;
        }

        public void setLive_bg(String live_bg) {
            this.live_bg = live_bg;
        }

        public String getLive_notice() {
            return live_notice;
        }

        public void setLive_notice(String live_notice) {
            this.live_notice = live_notice;
        }

        public String getLive_rule() {
            return live_rule;
        }

        public void setLive_rule(String live_rule) {
            this.live_rule = live_rule;
        }

        public String getLive_rule_image() {
            return live_rule_image;
        }

        public void setLive_rule_image(String live_rule_image) {
            this.live_rule_image = live_rule_image;
        }

        public String getLive_rule_video() {
            return live_rule_video;
        }

        public void setLive_rule_video(String live_rule_video) {
            this.live_rule_video = live_rule_video;
        }

        public String getChatroom_state() {
            return chatroom_state;
        }

        public void setChatroom_state(String chatroom_state) {
            this.chatroom_state = chatroom_state;
        }

        public String getPull_state() {
            return pull_state;
        }

        public void setPull_state(String pull_state) {
            this.pull_state = pull_state;
        }

        public String getPull_url() {
            return pull_url;
        }

        public void setPull_url(String pull_url) {
            this.pull_url = pull_url;
        }

        /**
         * Returns the stored float directly; formatting for display is left to callers.
         */
        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }
    }
}
