/*
 * Maps a sign-up reply that extends Result. DataBean holds the entry's texts, several ids and int
 * flags, and event_list, a tree three levels deep made of EventListBean, ChildBeanX and ChildBean.
 * Each level has a name and a disabled int, and only the innermost ChildBean carries an id, so a
 * chosen leaf is identified by that id while the outer levels only group it. Gson fills all of it
 * from the JSON keys: absent lists stay null and absent ints read as 0. allowChange is the one
 * method with logic, turning the allow_change int into a boolean.
 */
package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import towin.xzs.v2.my_works.bean.Result;

/**
 * Sign-up of a match: the user's entry and the events (date, time, group) to choose from.
 */
public class SignUpMatchBean extends Result {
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
     * The flags here are ints rather than booleans, so callers test them against numbers;
     * allowChange does that for allow_change.
     */
    public static class DataBean {
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("phone")
        @Expose
        private String phone;
        @SerializedName("class_text")
        @Expose
        private String class_text;
        @SerializedName("des")
        @Expose
        private String des;
        @SerializedName("rule")
        @Expose
        private String rule;
        @SerializedName("time")
        @Expose
        private String time;
        /**
         * is_selected has no boolean helper, unlike allow_change, so reading it needs an explicit
         * comparison with its int value.
         */
        @SerializedName("is_selected")
        @Expose
        private int is_selected;
        @SerializedName("allow_change")
        @Expose
        private int allow_change;
        /**
         * opus_id is an int while test_paper_id and video_match_id are Strings, so a missing
         * opus_id reads as 0 but the other two read as null.
         */
        @SerializedName("opus_id")
        @Expose
        private int opus_id;
        @SerializedName("test_paper_id")
        @Expose
        private String test_paper_id;
        @SerializedName("video_match_id")
        @Expose
        private String video_match_id;
        /**
         * Top of the choice tree. It is null rather than empty when the reply omits the key, so
         * walking the tree needs a null check here and on each level's child list.
         */
        @SerializedName("event_list")
        @Expose
        private List<EventListBean> event_list;

        /**
         * The chosen event may still be changed when allow_change is 1.
         */
        public boolean allowChange() {
            // Only the exact value 1 yields true; 0, 2, negative values and an absent key (read as
            // 0) all yield false.
            return allow_change == 1;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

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

        public String getClass_text() {
            return class_text;
        }

        public void setClass_text(String class_text) {
            this.class_text = class_text;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getIs_selected() {
            return is_selected;
        }

        public void setIs_selected(int is_selected) {
            this.is_selected = is_selected;
        }

        public int getAllow_change() {
            return allow_change;
        }

        public void setAllow_change(int allow_change) {
            this.allow_change = allow_change;
        }

        public int getOpus_id() {
            return opus_id;
        }

        public void setOpus_id(int opus_id) {
            this.opus_id = opus_id;
        }

        public String getTest_paper_id() {
            return test_paper_id;
        }

        public void setTest_paper_id(String test_paper_id) {
            this.test_paper_id = test_paper_id;
        }

        public String getVideo_match_id() {
            return video_match_id;
        }

        public void setVideo_match_id(String video_match_id) {
            this.video_match_id = video_match_id;
        }

        public List<EventListBean> getEvent_list() {
            return event_list;
        }

        public void setEvent_list(List<EventListBean> event_list) {
            this.event_list = event_list;
        }

        /**
         * First level of the choice tree: a named group with a disabled flag and child entries of
         * type ChildBeanX. It has no id of its own, so it cannot stand for a choice by itself.
         */
        public static class EventListBean {
            @SerializedName("name")
            @Expose
            private String name;
            /**
             * disabled is an int on every level. Nothing here makes a disabled parent disable its
             * children, so any such rule is left to the code that walks the tree.
             */
            @SerializedName("disabled")
            @Expose
            private int disabled;
            @SerializedName("child")
            @Expose
            private List<ChildBeanX> child;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getDisabled() {
                return disabled;
            }

            public void setDisabled(int disabled) {
                this.disabled = disabled;
            }

            public List<ChildBeanX> getChild() {
                return child;
            }

            public void setChild(List<ChildBeanX> child) {
                this.child = child;
            }

            /**
             * Second level, shaped like EventListBean but holding ChildBean leaves; ChildBeanX and
             * ChildBean are different types despite their similar names.
             */
            public static class ChildBeanX {
                @SerializedName("name")
                @Expose
                private String name;
                @SerializedName("disabled")
                @Expose
                private int disabled;
                @SerializedName("child")
                @Expose
                private List<ChildBean> child;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getDisabled() {
                    return disabled;
                }

                public void setDisabled(int disabled) {
                    this.disabled = disabled;
                }

                public List<ChildBean> getChild() {
                    return child;
                }

                public void setChild(List<ChildBean> child) {
                    this.child = child;
                }

                /**
                 * Leaf of the tree and the only level with an id, kept as a String. Nothing stops
                 * two leaves under different parents from sharing a name, so the id is the value
                 * to match on.
                 */
                public static class ChildBean {
                    @SerializedName("id")
                    @Expose
                    private String id;
                    @SerializedName("name")
                    @Expose
                    private String name;
                    @SerializedName("disabled")
                    @Expose
                    private int disabled;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public int getDisabled() {
                        return disabled;
                    }

                    public void setDisabled(int disabled) {
                        this.disabled = disabled;
                    }
                }
            }
        }
    }
}
