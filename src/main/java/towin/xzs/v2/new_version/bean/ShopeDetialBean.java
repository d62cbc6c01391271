/*
 * Gson fills one shop good from JSON into read-only fields; unlike InterestsBean, price and stock
 * arrive as ints.
 */
package towin.xzs.v2.new_version.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A good of the fruit shop: price in fruit and goods left.
 */
public class ShopeDetialBean implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("detail")
    private String detail;
    /**
     * An absent price or stock parses as 0, so a stock of 0 cannot tell an empty shelf from a
     * missing key.
     */
    @Expose
    @SerializedName("price")
    private int price;
    @Expose
    @SerializedName("stock")
    private int stock;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDetail() {
        return detail;
    }

    public int getPrice() {
        return price;
    }

    public int getStock() {
        return stock;
    }
}
