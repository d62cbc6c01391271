/*
 * Reply holding the chat settings of a match in data; null when the reply carries no data key.
 */
package towin.xzs.v2.match.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import towin.xzs.v2.my_works.bean.Result;

/**
 * Customer-service (chat) settings of a match.
 */
public class QyInfoResult extends Result {
    @SerializedName("data")
    @Expose
    private QyInfoBean data;

    public QyInfoBean getData() {
        return data;
    }
}
