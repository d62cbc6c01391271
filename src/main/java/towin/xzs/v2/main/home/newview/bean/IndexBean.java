package towin.xzs.v2.main.home.newview.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of interview_index: data is the id of the page to load.
 */
public class IndexBean {
    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("data")
    @Expose
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
