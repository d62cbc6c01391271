package towin.xzs.v2.my_works.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Common answer of the API: code (200 = success) and msg. The result classes of the app
 * extend it and add their own data field.
 */
public class Result {
    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("msg")
    @Expose
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    // setters let fastjson (JSON.parseObject) fill the fields too
    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
