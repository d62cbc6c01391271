/*
 * Gson bean for one delivery address. Each field maps to the JSON key of the same name, and the
 * @Expose marks matter only when Gson is built to honour them. The id has no setter, so it is
 * filled only by parsing. Being Serializable, the bean can travel in an Intent or Bundle. As a
 * list entity it always reports item type 0.
 */
package towin.xzs.v2.address.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 收货地址
 */
public class AddressBean implements Serializable, MultiItemEntity {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("province")
    @Expose
    private String province;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("area")
    @Expose
    private String area;
    @SerializedName("address")
    @Expose
    private String address;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    //省市区加详细地址
    public String getAllAddress() {
        // The parts are joined with no separator, and a missing part shows as the text "null". For
        // example, province "A", city null, area "B" and address "C" give "AnullBC".
        return province + city + area + address;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
