/*
 * Holds one parsed page of results: a count read from the JSON key my_appraise_count and a list of
 * DianPingBean entries read from the key list. Both fields carry @Expose, so a Gson set to require
 * that annotation still fills them.
 */
package towin.xzs.v2.teacher_dianping.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DianPingDataBean implements Serializable {
    @Expose
    @SerializedName("my_appraise_count")
    private int my_appraise_count;
    /**
     * Stays null when the JSON has no list key, so callers must check for null before iterating.
     */
    @Expose
    @SerializedName("list")
    private List<DianPingBean> list;

    public int getMy_appraise_count() {
        return my_appraise_count;
    }

    public void setMy_appraise_count(int my_appraise_count) {
        this.my_appraise_count = my_appraise_count;
    }

    public List<DianPingBean> getList() {
        return list;
    }

    public void setList(List<DianPingBean> list) {
        this.list = list;
    }
}
