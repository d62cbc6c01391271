/*
 * Same shape as the about-text reply: Gson fills a nested DataBean from "data", and its one
 * "value" string from data.value. getData() is null when "data" is missing, and getValue() is null
 * when "value" is missing.
 */
package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import towin.xzs.v2.my_works.bean.Result;

/**
 * Download address of the newest apk: data.value.
 */
public class ApkUrlBean extends Result {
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
        @SerializedName("value")
        @Expose
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
