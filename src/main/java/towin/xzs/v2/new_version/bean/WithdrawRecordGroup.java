package towin.xzs.v2.new_version.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The withdrawals of one month.
 */
public class WithdrawRecordGroup implements Serializable, MultiItemEntity {

    @Expose
    @SerializedName("month")
    private String month;
    @Expose
    @SerializedName("list")
    private List<WithdrawRecordBean> list;

    public String getMonth() {
        return month;
    }

    public List<WithdrawRecordBean> getList() {
        return list;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
