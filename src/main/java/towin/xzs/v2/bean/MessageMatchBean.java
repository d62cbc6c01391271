/*
 * Maps a reply that extends Result with one data object holding a trip string and three arrays:
 * message_list, online and phone. Gson turns each message element into a MessageListBean with two
 * int fields, fourteen string fields and a nested jump object, and turns each contact element into
 * an OnlineBean or a PhoneBean, keeping array order. The jump object is built as
 * SystemMessageBean.DataBeanX.JumpBean, so any change to that class also changes what this reply
 * accepts. Getters and setters only read or replace a field, and no method checks or links the
 * lists.
 */
package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import towin.xzs.v2.my_works.bean.Result;

/**
 * Messages and contacts of one match.
 */
public class MessageMatchBean extends Result {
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
        @SerializedName("trip")
        @Expose
        private String trip;
        /**
         * Null when message_list is absent and empty for an empty array; the order of elements
         * follows the JSON array.
         */
        @SerializedName("message_list")
        @Expose
        private List<MessageListBean> message_list;
        @SerializedName("online")
        @Expose
        private List<OnlineBean> online;
        @SerializedName("phone")
        @Expose
        private List<PhoneBean> phone;

        public String getTrip() {
            return trip;
        }

        public void setTrip(String trip) {
            this.trip = trip;
        }

        public List<MessageListBean> getMessage_list() {
            return message_list;
        }

        public void setMessage_list(List<MessageListBean> message_list) {
            this.message_list = message_list;
        }

        public List<OnlineBean> getOnline() {
            return online;
        }

        public void setOnline(List<OnlineBean> online) {
            this.online = online;
        }

        public List<PhoneBean> getPhone() {
            return phone;
        }

        public void setPhone(List<PhoneBean> phone) {
            this.phone = phone;
        }

        /**
         * One entry of message_list. No field is required, so an element missing a key keeps that
         * field null or 0.
         */
        public static class MessageListBean {
            /**
             * type and state are ints. A missing key gives 0, which cannot be told apart from a
             * sent 0, and a non-integer JSON value makes parsing of the whole reply fail.
             */
            @SerializedName("type")
            @Expose
            private int type;
            @SerializedName("state")
            @Expose
            private int state;
            @SerializedName("logo")
            @Expose
            private String logo;
            @SerializedName("image")
            @Expose
            private String image;
            @SerializedName("content")
            @Expose
            private String content;
            /**
             * bold and highlight are plain strings as received; nothing here relates them to
             * content or checks that they occur in it.
             */
            @SerializedName("bold")
            @Expose
            private String bold;
            @SerializedName("highlight")
            @Expose
            private String highlight;
            @SerializedName("button")
            @Expose
            private String button;
            /**
             * time is a string, so no date parsing or ordering happens here, and the list keeps
             * the server's order.
             */
            @SerializedName("time")
            @Expose
            private String time;
            /**
             * The id fields are strings, so numeric ids arrive as their text, and comparing them
             * as numbers needs a parse.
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
            @SerializedName("opus_id")
            @Expose
            private String opus_id;
            @SerializedName("course_id")
            @Expose
            private String course_id;
            @SerializedName("match_type")
            @Expose
            private String match_type;
            /**
             * pull_url is read for each message entry and stays null on entries that lack it.
             */
            @SerializedName("pull_url")
            @Expose
            private String pull_url;
            /**
             * Gson builds this from the jump object using the mappings of
             * SystemMessageBean.DataBeanX.JumpBean; it is null when jump is absent or null.
             */
            @SerializedName("jump")
            @Expose
            private SystemMessageBean.DataBeanX.JumpBean jump;

            /**
             * Returns 0 both when type was sent as 0 and when the key was missing.
             */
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

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getBold() {
                return bold;
            }

            public void setBold(String bold) {
                this.bold = bold;
            }

            public String getHighlight() {
                return highlight;
            }

            public void setHighlight(String highlight) {
                this.highlight = highlight;
            }

            public String getButton() {
                return button;
            }

            public void setButton(String button) {
                this.button = button;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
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

            public String getOpus_id() {
                return opus_id;
            }

            public void setOpus_id(String opus_id) {
                this.opus_id = opus_id;
            }

            public String getCourse_id() {
                return course_id;
            }

            public void setCourse_id(String course_id) {
                this.course_id = course_id;
            }

            public String getMatch_type() {
                return match_type;
            }

            public void setMatch_type(String match_type) {
                this.match_type = match_type;
            }

            public String getPull_url() {
                return pull_url;
            }

            public void setPull_url(String pull_url) {
                this.pull_url = pull_url;
            }

            /**
             * Returns the nested jump object itself, not a copy, so changes made through it affect
             * this entry.
             */
            public SystemMessageBean.DataBeanX.JumpBean getJump() {
                return jump;
            }

            public void setJump(SystemMessageBean.DataBeanX.JumpBean jump) {
                this.jump = jump;
            }
        }

        /**
         * Has the same keys and shape as MatchDetailBean's OnlineBean but is a separate type, so
         * the two cannot be assigned to each other.
         */
        public static class OnlineBean {
            @SerializedName("name")
            @Expose
            private String name;
            @SerializedName("user_id")
            @Expose
            private String user_id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * user_id is a string, so an id sent as a JSON number is kept as its text.
             */
            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }

        /**
         * Pairs a name with a phone string, and keeping phone as text leaves leading zeros and
         * symbols intact.
         */
        public static class PhoneBean {
            @SerializedName("name")
            @Expose
            private String name;
            @SerializedName("phone")
            @Expose
            private String phone;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }
    }
}
