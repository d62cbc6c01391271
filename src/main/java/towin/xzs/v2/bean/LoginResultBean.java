/*
 * Maps a reply that extends Result and carries data.access_token as one string. Gson binds any
 * mapped Result fields from the top level. getData() is null when data is absent, so code that
 * reads the token must check it first.
 */
package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import towin.xzs.v2.my_works.bean.Result;

/**
 * Reply to a login or token refresh.
 */
public class LoginResultBean extends Result {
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
        @SerializedName("access_token")
        @Expose
        private String access_token;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }
    }
}
