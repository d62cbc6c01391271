/*
 * Response bean whose "data" key parses into a list of AddressBean. Every other field is inherited
 * from Result.
 */
package towin.xzs.v2.address.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import towin.xzs.v2.my_works.bean.Result;

/**
 * 收货地址列表
 */
public class AddressResult extends Result {

    @SerializedName("data")
    @Expose
    private List<AddressBean> data;

    public List<AddressBean> getData() {
        return data;
    }
}
