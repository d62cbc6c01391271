package towin.xzs.v2.new_version.bean.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import towin.xzs.v2.my_works.bean.Result;
import towin.xzs.v2.new_version.bean.CommentBean;

public class CommentResult extends Result {

    @Expose
    @SerializedName("data")
    private List<CommentBean> data;

    public List<CommentBean> getData() {
        return data;
    }
}
