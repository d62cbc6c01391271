/*
 * Gson target for the video address setting. It reads data.value and data.first_value as plain
 * strings with getters and setters.
 */
package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import towin.xzs.v2.my_works.bean.Result;

/**
 * Video address setting: data.value and data.first_value.
 */
public class VideoUrlBean extends Result {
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
     * Either field stays null if its key is missing. The two are independent, and nothing here
     * chooses between them.
     */
    public static class DataBean {
        @SerializedName("value")
        @Expose
        private String value;
        @SerializedName("first_value")
        @Expose
        private String first_value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getFirst_value() {
            return first_value;
        }

        public void setFirst_value(String first_value) {
            this.first_value = first_value;
        }
    }
}
