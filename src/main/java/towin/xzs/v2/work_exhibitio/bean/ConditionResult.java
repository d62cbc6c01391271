/*
 * Gson target for a reply whose data field is a list of ConditionBean; any other reply fields are
 * whatever Result declares.
 */
package towin.xzs.v2.work_exhibitio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import towin.xzs.v2.my_works.bean.Result;

public class ConditionResult extends Result {

    @Expose
    @SerializedName("data")
    private List<ConditionBean> data;

    public List<ConditionBean> getData() {
        return data;
    }
}
