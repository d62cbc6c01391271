/*
 * Holds one entry of an order list as parsed from JSON by Gson, each field mapped from the
 * snake_case key named in its @SerializedName. Every field is kept as a String except price_list,
 * a list of PayItemBean rows. It is Serializable so it can be passed in an Intent or Bundle, and
 * as a MultiItemEntity it reports a view type to a multi-item list adapter.
 */
package towin.xzs.v2.my_order.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import towin.xzs.v2.signup.bean.PayItemBean;

public class OrderBean implements Serializable, MultiItemEntity {

    @SerializedName("enroll_id")
    @Expose
    private String enroll_id;
    @SerializedName("match_logo")
    @Expose
    private String match_logo;
    @SerializedName("match_name")
    @Expose
    private String match_name;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("pay_at")
    @Expose
    private String pay_at;
    @SerializedName("express_company")
    @Expose
    private String express_company;
    @SerializedName("express_number")
    @Expose
    private String express_number;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("edit_address")
    @Expose
    private String edit_address;
    /**
     * Gson leaves this null when the JSON has no price_list key, so callers of getPrice_list must
     * handle null as well as an empty list.
     */
    @SerializedName("price_list")
    @Expose
    private List<PayItemBean>price_list;

    public List<PayItemBean> getPrice_list() {
        return price_list;
    }

    public void setPrice_list(List<PayItemBean> price_list) {
        this.price_list = price_list;
    }

    public String getEdit_address() {
        return edit_address;
    }

    public void setEdit_address(String edit_address) {
        this.edit_address = edit_address;
    }

    public String getEnroll_id() {
        return enroll_id;
    }

    public void setEnroll_id(String enroll_id) {
        this.enroll_id = enroll_id;
    }

    public String getMatch_logo() {
        return match_logo;
    }

    public void setMatch_logo(String match_logo) {
        this.match_logo = match_logo;
    }

    public String getMatch_name() {
        return match_name;
    }

    public void setMatch_name(String match_name) {
        this.match_name = match_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public String getExpress_company() {
        return express_company;
    }

    public void setExpress_company(String express_company) {
        this.express_company = express_company;
    }

    public String getExpress_number() {
        return express_number;
    }

    public void setExpress_number(String express_number) {
        this.express_number = express_number;
    }

    public String getPay_at() {
        return pay_at;
    }

    public void setPay_at(String pay_at) {
        this.pay_at = pay_at;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Always 0, so every order uses whichever single layout a multi-item adapter maps to type 0;
     * another layout would need another value returned here.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
