/*
 * Gson reads the JSON list array into InterestsBean items; the list is null when the key is
 * missing.
 */
package towin.xzs.v2.new_version.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The goods of the fruit shop.
 */
public class IntegralGoodsBean implements Serializable {

    @Expose
    @SerializedName("list")
    private List<InterestsBean> list;

    public List<InterestsBean> getList() {
        return list;
    }
}
