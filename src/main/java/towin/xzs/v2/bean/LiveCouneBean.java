/*
 * Maps a reply whose data object holds a count, a list of avatar strings and a nested live_info
 * object with a name and an avatar. Gson fills DataBean and then LiveInfoBean, following the JSON
 * nesting. No method adds logic beyond reading or replacing a field.
 */
package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Viewer count and host of a live room.
 */
public class LiveCouneBean {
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
        /**
         * count is kept as a string. A JSON number is stored as its text, and a missing key leaves
         * null rather than 0, so callers parse it before doing any arithmetic.
         */
        @SerializedName("count")
        @Expose
        private String count;
        /**
         * Holds the avatar strings in JSON order, and is null when avatar_list is absent.
         */
        @SerializedName("avatar_list")
        @Expose
        private List<String> avatar_list;
        @SerializedName("live_info")
        @Expose
        private LiveInfoBean live_info;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<String> getAvatar_list() {
            return avatar_list;
        }

        public void setAvatar_list(List<String> avatar_list) {
            this.avatar_list = avatar_list;
        }

        public LiveInfoBean getLive_info() {
            return live_info;
        }

        public void setLive_info(LiveInfoBean live_info) {
            this.live_info = live_info;
        }

        public static class LiveInfoBean {
            @SerializedName("live_name")
            @Expose
            private String live_name;
            @SerializedName("live_avatar")
            @Expose
            private String live_avatar;

            public String getLive_name() {
                return live_name;
            }

            public void setLive_name(String live_name) {
                this.live_name = live_name;
            }

            public String getLive_avatar() {
                return live_avatar;
            }

            public void setLive_avatar(String live_avatar) {
                this.live_avatar = live_avatar;
            }
        }
    }
}
