/*
 * Gson target for an upload reply. The data object holds the stored file's src and filename, which
 * callers read after the Result fields.
 */
package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import towin.xzs.v2.my_works.bean.Result;

/**
 * Reply to a file upload: its address and name.
 */
public class UploadResultBean extends Result {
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
     * Both strings stay null when the reply omits their keys, and data itself stays null when the
     * whole object is missing.
     */
    public static class DataBean {
        @SerializedName("src")
        @Expose
        private String src;
        @SerializedName("filename")
        @Expose
        private String filename;

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }
    }
}
