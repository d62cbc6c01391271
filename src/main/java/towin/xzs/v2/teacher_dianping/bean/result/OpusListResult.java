/*
 * Extends Result with a list of ItemOpusBean, which Gson parses from the JSON key data. getData
 * returns null when the key is absent.
 */
package towin.xzs.v2.teacher_dianping.bean.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

import towin.xzs.v2.my_works.bean.Result;
import towin.xzs.v2.teacher_dianping.bean.ItemOpusBean;

public class OpusListResult extends Result {
    @SerializedName("data")
    @Expose
    private List<ItemOpusBean> data;

    public List<ItemOpusBean> getData() {
        return data;
    }
}
