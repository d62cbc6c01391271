package towin.xzs.v2.work_exhibitio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import towin.xzs.v2.my_works.bean.Result;

/**
 * A page of a student's works; page_total is the number of pages.
 */
public class UserListResult extends Result {

    @Expose
    @SerializedName("data")
    private List<UserListItem> data;
    @Expose
    @SerializedName("page_total")
    private int page_total;

    public List<UserListItem> getData() {
        return data;
    }

    public int getPage_total() {
        return page_total;
    }
}
