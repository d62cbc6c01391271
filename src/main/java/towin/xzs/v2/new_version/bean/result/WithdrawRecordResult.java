/*
 * Parses a "data" array into a List of WithdrawRecordGroup, so each element is one group object;
 * getData() returns that list, or null when the reply lacks the key.
 */
package towin.xzs.v2.new_version.bean.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import towin.xzs.v2.my_works.bean.Result;
import towin.xzs.v2.new_version.bean.WithdrawRecordGroup;

public class WithdrawRecordResult extends Result {

    @SerializedName("data")
    @Expose
    private List<WithdrawRecordGroup> data;

    public List<WithdrawRecordGroup> getData() {
        return data;
    }

    public void setData(List<WithdrawRecordGroup> data) {
        this.data = data;
    }
}
