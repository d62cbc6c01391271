/*
 * Gson target for the reply carrying a single ExhibitionBean under data, the same record type the
 * work lists use.
 */
package towin.xzs.v2.work_exhibitio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import towin.xzs.v2.my_works.bean.Result;

public class ExhibitionDetailResult extends Result {

    @Expose
    @SerializedName("data")
    private ExhibitionBean data;

    public ExhibitionBean getData() {
        return data;
    }
}
