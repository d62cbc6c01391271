/*
 * Gson target for the reply whose data field is one DetialUserBean; getData() is null if the reply
 * omits it.
 */
package towin.xzs.v2.work_exhibitio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import towin.xzs.v2.my_works.bean.Result;

public class DetialUserResult extends Result {

    @Expose
    @SerializedName("data")
    private DetialUserBean data;

    public DetialUserBean getData() {
        return data;
    }
}
