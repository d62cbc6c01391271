/*
 * Carries three numbers parsed by Gson, each of a different width: consume_integral as long,
 * surplus_times as int and total as double.
 */
package towin.xzs.v2.new_version.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LotteryInfoBean implements Serializable {
    @Expose
    @SerializedName("consume_integral")
    private long consume_integral;
    @Expose
    @SerializedName("surplus_times")
    private int surplus_times;
    /**
     * total is a double, so it accepts fractional JSON values, while surplus_times fails parsing
     * on a fraction. All three read 0 when their key is absent.
     */
    @Expose
    @SerializedName("total")
    private double total;

    public long getConsume_integral() {
        return consume_integral;
    }

    public void setConsume_integral(long consume_integral) {
        this.consume_integral = consume_integral;
    }

    public int getSurplus_times() {
        return surplus_times;
    }

    public void setSurplus_times(int surplus_times) {
        this.surplus_times = surplus_times;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }
}
