/*
 * Gson target for the version check. data carries the newest version and version_switch, both kept
 * as raw strings, so any comparison or parsing is left to the caller.
 */
package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import towin.xzs.v2.my_works.bean.Result;

/**
 * Version check: newest version and the switch for it.
 */
public class VersionBean extends Result {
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
        @SerializedName("version")
        @Expose
        private String version;
        /**
         * Kept as a String rather than a number or boolean, so the caller decides how to read it.
         * It is null when the key is absent.
         */
        @SerializedName("version_switch")
        @Expose
        private String version_switch;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getVersion_switch() {
            return version_switch;
        }

        public void setVersion_switch(String version_switch) {
            this.version_switch = version_switch;
        }
    }
}
