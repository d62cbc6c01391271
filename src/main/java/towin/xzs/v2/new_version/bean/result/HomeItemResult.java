package towin.xzs.v2.new_version.bean.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import towin.xzs.v2.my_works.bean.Result;
import towin.xzs.v2.new_version.bean.HomeItemBean;

public class HomeItemResult extends Result {

    @Expose
    @SerializedName("data")
    private List<HomeItemBean> data;

    public List<HomeItemBean> getData() {
        return data;
    }
}
