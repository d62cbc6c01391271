/*
 * Gson model of a price item. Id, name, description, price and both flags are read from JSON keys
 * of the same names. Check is the only field with a setter, so the chosen state is the only part
 * that can change on the client.
 */
package towin.xzs.v2.signup.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One price item of a sign-up (fee, book, delivery...). check = chosen; is_cant_check = fixed, the
 * user cannot change it.
 */
public class PayItemBean implements Serializable {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("des")
    @Expose
    private String des;
    /**
     * Price is a double, so sums of several items can carry binary rounding; for example, 0.1 +
     * 0.2 gives 0.30000000000000004.
     */
    @SerializedName("price")
    @Expose
    private double price;
    @SerializedName("check")
    @Expose
    private boolean check;
    @SerializedName("is_cant_check")
    @Expose
    private boolean is_cant_check;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDes() {
        return des;
    }

    public double getPrice() {
        return price;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * True means the item's check state is fixed for the user.
     */
    public boolean is_cant_check() {
        return is_cant_check;
    }
}
