package towin.xzs.v2.nj_english.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The resource file URLs of the English test as one list.
 */
public class ResV2ResultBean {

    @Expose
    @SerializedName("data")
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
