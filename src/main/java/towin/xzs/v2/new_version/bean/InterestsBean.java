/*
 * Gson fills every field from JSON as a read-only String; keys a response leaves out stay null, so
 * the address and express fields are null wherever they are not sent. getItemType returns 0
 * whatever the type field holds, so all items use one layout.
 */
package towin.xzs.v2.new_version.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A VIP right or a shop good (price in fruit), and for an exchange record its time, delivery
 * address and express data.
 */
public class InterestsBean implements Serializable, MultiItemEntity {

    @Expose
    @SerializedName("integral_goods_id")
    private String integral_goods_id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("icon")
    private String icon;
    /**
     * A second icon next to icon; this class does not choose between them.
     */
    @Expose
    @SerializedName("icon_vip")
    private String icon_vip;
    @Expose
    @SerializedName("image")
    private String image;
    /**
     * Price arrives as text here, unlike the int price of ShopeDetialBean, so arithmetic needs
     * parsing first.
     */
    @Expose
    @SerializedName("price")
    private String price;
    /**
     * Kept as text, so it is compared as a String, not an int.
     */
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("created_at")
    private String created_at;
    /**
     * Address and express fields are only read; nothing here fills them after parsing.
     */
    @Expose
    @SerializedName("address_name")
    private String address_name;
    @Expose
    @SerializedName("address_phone")
    private String address_phone;
    @Expose
    @SerializedName("address_detail")
    private String address_detail;
    @Expose
    @SerializedName("express_com")
    private String express_com;
    @Expose
    @SerializedName("express_number")
    private String express_number;

    public String getIntegral_goods_id() {
        return integral_goods_id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getIcon_vip() {
        return icon_vip;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getAddress_name() {
        return address_name;
    }

    public String getAddress_phone() {
        return address_phone;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public String getExpress_com() {
        return express_com;
    }

    public String getExpress_number() {
        return express_number;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
