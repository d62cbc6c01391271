package towin.xzs.v2.nj_english.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The questions of the English test.
 */
public class SubjectResultBean {

    @Expose
    @SerializedName("data")
    private List<SubjectBean> data;

    public List<SubjectBean> getData() {
        return data;
    }
}
