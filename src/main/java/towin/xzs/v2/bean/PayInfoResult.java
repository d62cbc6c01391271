/*
 * Parses the data object of a pay-order response into the app id, partner id, prepay id, nonce
 * string, timestamp and sign returned for a WeChat Pay order.
 */
package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import towin.xzs.v2.my_works.bean.Result;

/**
 * WeChat pay parameters for an order.
 */
public class PayInfoResult extends Result {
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
     * Every field is null, or 0 for timestamp, when its key is missing, and a missing data object
     * leaves getData() null.
     */
    public static class DataBean {
        @SerializedName("appid")
        @Expose
        private String appid;
        @SerializedName("partnerid")
        @Expose
        private String partnerid;
        @SerializedName("prepayid")
        @Expose
        private String prepayid;
        @SerializedName("noncestr")
        @Expose
        private String noncestr;
        /**
         * An int, so Gson fails on a value above 2147483647.
         */
        @SerializedName("timestamp")
        @Expose
        private int timestamp;
        /**
         * The sign is computed over the other values, so changing any of them before use makes the
         * signature check fail.
         */
        @SerializedName("sign")
        @Expose
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public int getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(int timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
