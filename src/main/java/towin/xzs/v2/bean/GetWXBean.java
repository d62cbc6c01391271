/*
 * Keeps only the openid key of the reply; Gson skips every other key because no field maps it.
 */
package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * WeChat access token reply.
 */
public class GetWXBean {
    @SerializedName("openid")
    @Expose
    private String openid;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
