/*
 * Carries the full detail of one order as parsed by Gson: the match, payment time, the student's
 * name, school and class, a name, phone and address, the shipping company and tracking number,
 * refund_show and edit_address values, and the price_list rows. Every scalar is kept as the raw
 * String from the JSON, so times and flags are not converted here, and callers compare or parse
 * them themselves. Being Serializable lets the whole object be handed between screens in an Intent
 * or Bundle.
 */
package towin.xzs.v2.my_order.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import towin.xzs.v2.signup.bean.PayItemBean;

public class OrderDetailBean implements Serializable {

    @SerializedName("match_logo")
    @Expose
    private String match_logo;
    /**
     * match_type and enroll_des exist here but not in OrderBean, so these values are only
     * available once the detail is loaded.
     */
    @SerializedName("match_type")
    @Expose
    private String match_type;
    @SerializedName("enroll_des")
    @Expose
    private String enroll_des;
    @SerializedName("match_name")
    @Expose
    private String match_name;
    @SerializedName("pay_at")
    @Expose
    private String pay_at;
    /**
     * Kept apart from name, so the student and the person named on the order can differ.
     */
    @SerializedName("student_name")
    @Expose
    private String student_name;
    @SerializedName("school_text")
    @Expose
    private String school_text;
    @SerializedName("class_text")
    @Expose
    private String class_text;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("express_company")
    @Expose
    private String express_company;
    @SerializedName("express_number")
    @Expose
    private String express_number;
    /**
     * Kept as a String rather than a boolean, so whatever the server sends arrives unchanged;
     * callers decide which values mean the refund entry is shown.
     */
    @SerializedName("refund_show")
    @Expose
    private String refund_show;
    @SerializedName("edit_address")
    @Expose
    private String edit_address;
    /**
     * Same PayItemBean rows as in OrderBean, and null when the key is missing from the response.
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

    public String getMatch_type() {
        return match_type;
    }

    public void setMatch_type(String match_type) {
        this.match_type = match_type;
    }

    public String getEnroll_des() {
        return enroll_des;
    }

    public void setEnroll_des(String enroll_des) {
        this.enroll_des = enroll_des;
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

    public String getPay_at() {
        return pay_at;
    }

    public void setPay_at(String pay_at) {
        this.pay_at = pay_at;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getSchool_text() {
        return school_text;
    }

    public void setSchool_text(String school_text) {
        this.school_text = school_text;
    }

    public String getClass_text() {
        return class_text;
    }

    public void setClass_text(String class_text) {
        this.class_text = class_text;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getRefund_show() {
        return refund_show;
    }

    public void setRefund_show(String refund_show) {
        this.refund_show = refund_show;
    }
}
