package towin.xzs.v2.new_version.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A VIP price: months, price in yuan, is_sale 1 for an offer.
 */
public class VipPriceBean implements Serializable, MultiItemEntity {

    @Expose
    @SerializedName("price_id")
    private String price_id;
    @Expose
    @SerializedName("month")
    private int month;
    @Expose
    @SerializedName("price")
    private double price;
    @Expose
    @SerializedName("is_sale")
    private int is_sale;

    public String getPrice_id() {
        return price_id;
    }

    public int getMonth() {
        return month;
    }

    public double getPrice() {
        return price;
    }

    public int getIs_sale() {
        return is_sale;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
