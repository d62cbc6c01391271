/*
 * Reply of the home tab list: Result gives code and msg, data holds the tabs in the order sent,
 * and Gson leaves it null when the key is absent.
 */
package towin.xzs.v2.main.home.newview.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import towin.xzs.v2.my_works.bean.Result;

/**
 * Tabs of the home page.
 */
public class TabResultBean extends Result {
    @SerializedName("data")
    @Expose
    private List<TabBean> data;

    public List<TabBean> getData() {
        return data;
    }

    public void setData(List<TabBean> data) {
        this.data = data;
    }
}
