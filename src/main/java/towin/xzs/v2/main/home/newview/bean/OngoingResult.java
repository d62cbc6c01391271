package towin.xzs.v2.main.home.newview.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import towin.xzs.v2.my_works.bean.Result;

/**
 * The match of the user going on now (null when none).
 */
public class OngoingResult extends Result {
    @SerializedName("data")
    @Expose
    private OngoingBean data;

    public OngoingBean getData() {
        return data;
    }

    public void setData(OngoingBean data) {
        this.data = data;
    }
}
