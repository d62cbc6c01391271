/*
 * Gson reads the order_id key of a JSON reply into one read-only String, null when absent.
 */
package towin.xzs.v2.new_version.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An order made to pay for VIP.
 */
public class OrderBean implements Serializable {

    @Expose
    @SerializedName("order_id")
    private String order_id;

    public String getOrder_id() {
        return order_id;
    }
}
