/*
 * Unwraps a reply shaped as data.value into two small classes, with Data holding the single string
 * value. Reading it takes getData() and then getValue(), and getData() is null when the data key
 * is absent.
 */
package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The word filter of the live chat: data.value.
 */
public class FilterBean {
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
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
