/*
 * Maps a reply that extends Result and holds one data object with three strings and two arrays,
 * online and phone. Gson turns each online element into an OnlineBean with a name and a user_id,
 * and each phone element into a PhoneBean with a name and a phone string, keeping array order. Any
 * mapped fields Result declares are read from the top level. Nothing here links the two lists or
 * checks their entries.
 */
package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import towin.xzs.v2.my_works.bean.Result;

/**
 * Detail page of a match: online and phone contacts.
 */
public class MatchDetailBean extends Result {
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
        @SerializedName("url")
        @Expose
        private String url;
        @SerializedName("trip")
        @Expose
        private String trip;
        /**
         * bg_color is kept as the raw string received; nothing here parses or checks it.
         */
        @SerializedName("bg_color")
        @Expose
        private String bg_color;
        /**
         * Null when online is absent and empty for an empty array; callers must handle both before
         * iterating.
         */
        @SerializedName("online")
        @Expose
        private List<OnlineBean> online;
        @SerializedName("phone")
        @Expose
        private List<PhoneBean> phone;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTrip() {
            return trip;
        }

        public void setTrip(String trip) {
            this.trip = trip;
        }

        public String getBg_color() {
            return bg_color;
        }

        public void setBg_color(String bg_color) {
            this.bg_color = bg_color;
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
         * Has the same keys and shape as MessageMatchBean's OnlineBean but is a separate type, so
         * values cannot pass between the two without copying.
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

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }

        public static class PhoneBean {
            @SerializedName("name")
            @Expose
            private String name;
            /**
             * phone is a string, so a value sent as text keeps leading zeros and symbols that a
             * numeric type would lose.
             */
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
