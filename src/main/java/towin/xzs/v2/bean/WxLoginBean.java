/*
 * Gson target for a WeChat login reply. data holds the access_token, rong_cloud_token, user_id and
 * is_phone values. DataBean is Serializable, so the whole data block can be stored or put in a
 * Bundle as one object.
 */
package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import towin.xzs.v2.my_works.bean.Result;

/**
 * Reply to a WeChat login: the token, and whether a phone is bound.
 */
public class WxLoginBean extends Result {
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
     * Being Serializable lets this block travel as a single value; only DataBean is Serializable,
     * not the outer reply.
     */
    public static class DataBean implements Serializable {
        @SerializedName("access_token")
        @Expose
        private String access_token;
        @SerializedName("rong_cloud_token")
        @Expose
        private String rong_cloud_token;
        @SerializedName("user_id")
        @Expose
        private String user_id;
        /**
         * An int rather than a boolean: Gson reads the JSON number as sent, and a missing key
         * leaves 0.
         */
        @SerializedName("is_phone")
        @Expose
        private int is_phone;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public String getRong_cloud_token() {
            return rong_cloud_token;
        }

        public void setRong_cloud_token(String rong_cloud_token) {
            this.rong_cloud_token = rong_cloud_token;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        /**
         * Returns the raw number, so callers compare it themselves; nothing here maps it to true
         * or false.
         */
        public int getIs_phone() {
            return is_phone;
        }

        public void setIs_phone(int is_phone) {
            this.is_phone = is_phone;
        }
    }
}
