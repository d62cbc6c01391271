/*
 * Gson fills a won prize's record from JSON as String fields, and all records share view type 0.
 * Name, type, time and express data are read-only; the three address fields also have setters that
 * overwrite what Gson parsed.
 */
package towin.xzs.v2.new_version.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One prize I won, with its delivery address and express data.
 */
public class LotteryRecordBean implements Serializable, MultiItemEntity {

    @Expose
    @SerializedName("prize_record_id")
    private String prize_record_id;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Text, compared as a String.
     */
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("created_at")
    private String created_at;
    /**
     * Express fields stay null until the response includes them.
     */
    @Expose
    @SerializedName("express_com")
    private String express_com;
    @Expose
    @SerializedName("express_number")
    private String express_number;
    @Expose
    @SerializedName("address_name")
    private String address_name;
    @Expose
    @SerializedName("address_phone")
    private String address_phone;
    @Expose
    @SerializedName("address_detail")
    private String address_detail;

    public String getPrize_record_id() {
        return prize_record_id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getExpress_com() {
        return express_com;
    }

    public String getExpress_number() {
        return express_number;
    }

    /**
     * Of the three address fields, only address_detail can be read back through this class.
     */
    public void setAddress_name(String address_name) {
        this.address_name = address_name;
    }

    public void setAddress_phone(String address_phone) {
        this.address_phone = address_phone;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    /**
     * Replaces the parsed value; null is stored as given.
     */
    public void setAddress_detail(String address_detail) {
        this.address_detail = address_detail;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
