/*
 * Maps a reply that extends Result to a list of messages. Each DataBeanX has display texts, a
 * state int, a time string and an optional JumpBean. JumpBean pairs an int type with its own
 * DataBean, a flat set of ids, urls and texts that are all optional. DataBeanX, JumpBean and
 * JumpBean.DataBean all implement Serializable, so a message and its jump can go together into an
 * Intent extra. Gson fills everything from the JSON keys; absent strings and objects stay null,
 * and absent ints read as 0.
 */
package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import towin.xzs.v2.my_works.bean.Result;

/**
 * System messages; each may carry a jump (type and its target).
 */
public class SystemMessageBean extends Result implements Serializable {
    /**
     * The elements are DataBeanX, a different type from the JumpBean.DataBean nested inside each
     * of them, so imports and casts must name the right one.
     */
    @SerializedName("data")
    @Expose
    private List<DataBeanX> data;

    public List<DataBeanX> getData() {
        return data;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    /**
     * Serializable matters here as well as on the nested types: serializing a message also
     * serializes its JumpBean and that bean's DataBean, and a member that is not Serializable
     * would throw NotSerializableException.
     */
    public static class DataBeanX implements Serializable {
        /**
         * state is an int with no helper; it reads as 0 when the key is absent.
         */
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
         * bold and highlight are separate strings next to content; nothing here checks that they
         * occur inside content.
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
        @SerializedName("time")
        @Expose
        private String time;
        /**
         * jump is null for a message with no jump key, so callers check it before reading type or
         * data.
         */
        @SerializedName("jump")
        @Expose
        private JumpBean jump;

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

        public JumpBean getJump() {
            return jump;
        }

        public void setJump(JumpBean jump) {
            this.jump = jump;
        }

        /**
         * A jump is an int type plus a payload. This class does not check that the payload holds
         * the fields a given type needs, so callers must handle null in any of them.
         */
        public static class JumpBean implements Serializable {
            /**
             * type reads as 0 when the key is absent, so here a type of 0 cannot be told apart
             * from a missing one.
             */
            @SerializedName("type")
            @Expose
            private int type;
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
             * Payload of a jump. Every field is optional, and the ids id, course_id, match_id,
             * stage_id and student_id are all Strings, so they are null when absent and compared
             * with equals.
             */
            public static class DataBean implements Serializable {
                @SerializedName("id")
                @Expose
                private String id;
                @SerializedName("course_id")
                @Expose
                private String course_id;
                /**
                 * jump_page_id is an int while jump_app_id is a String, so the two are read and
                 * compared in different ways.
                 */
                @SerializedName("jump_page_id")
                @Expose
                private int jump_page_id;
                @SerializedName("jump_app_id")
                @Expose
                private String jump_app_id;
                @SerializedName("match_id")
                @Expose
                private String match_id;
                @SerializedName("stage_id")
                @Expose
                private String stage_id;
                @SerializedName("student_id")
                @Expose
                private String student_id;
                /**
                 * match_type is a String, not an int, so it is compared with equals and is null
                 * when absent.
                 */
                @SerializedName("match_type")
                @Expose
                private String match_type;
                /**
                 * pull_url and url are separate fields; one being set says nothing about the
                 * other.
                 */
                @SerializedName("pull_url")
                @Expose
                private String pull_url;
                @SerializedName("url")
                @Expose
                private String url;
                @SerializedName("content")
                @Expose
                private String content;
                @SerializedName("path")
                @Expose
                private String path;
                @SerializedName("user_name")
                @Expose
                private String user_name;
                @SerializedName("mpaas_id")
                @Expose
                private String mpaas_id;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getCourse_id() {
                    return course_id;
                }

                public void setCourse_id(String course_id) {
                    this.course_id = course_id;
                }

                public int getJump_page_id() {
                    return jump_page_id;
                }

                public void setJump_page_id(int jump_page_id) {
                    this.jump_page_id = jump_page_id;
                }

                public String getJump_app_id() {
                    return jump_app_id;
                }

                public void setJump_app_id(String jump_app_id) {
                    this.jump_app_id = jump_app_id;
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

                public String getMpaas_id() {
                    return mpaas_id;
                }

                public void setMpaas_id(String mpaas_id) {
                    this.mpaas_id = mpaas_id;
                }
            }
        }
    }
}
