/*
 * Maps an array under data into DataBean entries that each carry a name and an avatar string. The
 * list keeps the order of the JSON array.
 */
package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Who joined the live room.
 */
public class JoinListBean {
    @SerializedName("data")
    @Expose
    private List<DataBean> data;

    /**
     * Null when the reply has no data key and empty when data is an empty array, so callers need
     * both checks.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("avatar")
        @Expose
        private String avatar;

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
    }
}
