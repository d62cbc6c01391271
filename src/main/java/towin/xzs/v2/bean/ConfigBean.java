package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One server config entry (data.key/value; live_params also carries licenceUrl/licenceKey).
 */
public class ConfigBean {
    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("data")
    @Expose
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        @SerializedName("key")
        @Expose
        private String key;
        @SerializedName("value")
        @Expose
        private String value;
        @SerializedName("licenceUrl")
        @Expose
        private String licenceUrl;
        @SerializedName("licenceKey")
        @Expose
        private String licenceKey;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getLicenceUrl() {
            return licenceUrl;
        }

        public void setLicenceUrl(String licenceUrl) {
            this.licenceUrl = licenceUrl;
        }

        public String getLicenceKey() {
            return licenceKey;
        }

        public void setLicenceKey(String licenceKey) {
            this.licenceKey = licenceKey;
        }
    }
}
