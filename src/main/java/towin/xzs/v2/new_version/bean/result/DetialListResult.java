/*
 * Gson target for a reply whose "data" key holds an array of DetialBean objects; the list arrives
 * through the field and is read with getData() beside the inherited Result fields.
 */
package towin.xzs.v2.new_version.bean.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import towin.xzs.v2.my_works.bean.Result;
import towin.xzs.v2.new_version.bean.DetialBean;

/**
 * 动态列表
 */

public class DetialListResult extends Result {

    @SerializedName("data")
    @Expose
    private List<DetialBean> data;


    public List<DetialBean> getData() {
        return data;
    }

    public void setData(List<DetialBean> data) {
        this.data = data;
    }
}
