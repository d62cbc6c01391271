package towin.xzs.v2.new_version.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One withdrawal: amount in yuan and time.
 */
public class WithdrawRecordBean implements Serializable, MultiItemEntity {

    @Expose
    @SerializedName("amount")
    private double amount;
    @Expose
    @SerializedName("created_at")
    private String created_at;

    public double getAmount() {
        return amount;
    }

    public String getCreated_at() {
        return created_at;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
