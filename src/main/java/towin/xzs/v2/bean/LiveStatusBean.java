/*
 * Reads data.streamState as a raw string, and no value is checked here. Callers compare the text
 * themselves and get null when data or streamState is missing.
 */
package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Stream state of a live room.
 */
public class LiveStatusBean {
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
         * The key is camel case, unlike the underscored keys in the other replies, and it must
         * match the JSON exactly.
         */
        @SerializedName("streamState")
        @Expose
        private String streamState;

        public String getStreamState() {
            return streamState;
        }

        public void setStreamState(String streamState) {
            this.streamState = streamState;
        }
    }
}
