/*
 * Gson model whose data is a bare JSON array of HomeBean rows, unlike DateHomeResultBean, whose
 * data object wraps the rows together with match_info and menu.
 */
package towin.xzs.v2.main.home.newview.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import towin.xzs.v2.my_works.bean.Result;

/**
 * Rows of a home page (home_page).
 */
public class DateHomeResult2Bean extends Result {
    @SerializedName("data")
    @Expose
    private List<HomeBean> data;

    public List<HomeBean> getData() {
        return data;
    }

    public void setData(List<HomeBean> data) {
        this.data = data;
    }
}
