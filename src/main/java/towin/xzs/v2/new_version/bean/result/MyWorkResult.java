/*
 * Deserialization target whose "data" array becomes a List of MyWorkBean; the field is the only
 * state added on top of what the Result superclass already declares.
 */
package towin.xzs.v2.new_version.bean.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import towin.xzs.v2.my_works.bean.Result;
import towin.xzs.v2.new_version.bean.MyWorkBean;

/**
 * 我的作品
 */

public class MyWorkResult extends Result {

    @SerializedName("data")
    @Expose
    private List<MyWorkBean> data;

    public List<MyWorkBean> getData() {
        return data;
    }

    public void setData(List<MyWorkBean> data) {
        this.data = data;
    }
}
