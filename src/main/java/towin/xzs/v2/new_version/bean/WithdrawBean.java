package towin.xzs.v2.new_version.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * My cash: balance, total earned and the withdraw rules.
 */
public class WithdrawBean implements Serializable {

    @Expose
    @SerializedName("balance")
    private double balance;
    @Expose
    @SerializedName("total")
    private double total;
    @Expose
    @SerializedName("withdraw_introduce")
    private String withdraw_introduce;

    public double getBalance() {
        return balance;
    }

    public double getTotal() {
        return total;
    }

    public String getWithdraw_introduce() {
        return withdraw_introduce;
    }
}
