/*
 * Wraps a single int that Gson parses from the integral_balance key. A missing key leaves it 0,
 * and a value outside the int range fails parsing.
 */
package towin.xzs.v2.new_version.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IntegralBalanceBean implements Serializable {
    @Expose
    @SerializedName("integral_balance")
    private int integral_balance;

    public int getIntegral_balance() {
        return integral_balance;
    }

    public void setIntegral_balance(int integral_balance) {
        this.integral_balance = integral_balance;
    }
}
