/*
 * Gson target for one config entry under "data": a "key" and "value" pair plus two optional
 * strings, licenceUrl and licenceKey. All four are read through getData(). Nothing here checks the
 * key, so the caller must test getKey() to learn which entry arrived. Replies without the licence
 * keys leave those two getters returning null.
 */
package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import towin.xzs.v2.my_works.bean.Result;

/**
 * One server config entry (data.key/value; live_params also carries licenceUrl/licenceKey).
 */
public class ConfigBean extends Result {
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
        @SerializedName("key")
        @Expose
        private String key;
        @SerializedName("value")
        @Expose
        private String value;
        /**
         * These JSON keys are camelCase, unlike the snake_case keys elsewhere, so the
         * SerializedName values must match the server's spelling exactly or the fields stay null.
         */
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
