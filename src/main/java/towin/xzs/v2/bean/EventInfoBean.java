/*
 * Maps a reply whose top-level data object carries a name, an avatar, a contact link, two long
 * time fields and a nested event object. Gson fills the outer class, then DataBean, then
 * EventBean, following the JSON nesting. Each class only holds values, and its getters and setters
 * read or replace one field directly, with no checks. A key missing from the reply leaves its
 * field at the Java default: null for strings and objects, 0 for the long fields.
 */
package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The event of a live room and its answer times.
 */
public class EventInfoBean {
    /**
     * Null when the reply has no data key or sends null for it, so callers must check it before
     * reading the nested values.
     */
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
     * Static, so Gson can create it without an outer EventInfoBean instance.
     */
    public static class DataBean {
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("avatar")
        @Expose
        private String avatar;
        @SerializedName("contact_url")
        @Expose
        private String contact_url;
        /**
         * Read as a JSON number; a missing key gives 0, which cannot be told apart from a real
         * zero.
         */
        @SerializedName("start_at")
        @Expose
        private long start_at;
        @SerializedName("end_at")
        @Expose
        private long end_at;
        @SerializedName("event")
        @Expose
        private EventBean event;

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

        public String getContact_url() {
            return contact_url;
        }

        public void setContact_url(String contact_url) {
            this.contact_url = contact_url;
        }

        public long getStart_at() {
            return start_at;
        }

        public void setStart_at(long start_at) {
            this.start_at = start_at;
        }

        public long getEnd_at() {
            return end_at;
        }

        public void setEnd_at(long end_at) {
            this.end_at = end_at;
        }

        public EventBean getEvent() {
            return event;
        }

        public void setEvent(EventBean event) {
            this.event = event;
        }

        /**
         * Holds the event's ids and its time as plain strings, so any number parsing is left to
         * the caller.
         */
        public static class EventBean {
            @SerializedName("id")
            @Expose
            private String id;
            @SerializedName("name")
            @Expose
            private String name;
            @SerializedName("test_paper_id")
            @Expose
            private String test_paper_id;
            @SerializedName("time")
            @Expose
            private String time;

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

            public String getTest_paper_id() {
                return test_paper_id;
            }

            public void setTest_paper_id(String test_paper_id) {
                this.test_paper_id = test_paper_id;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
