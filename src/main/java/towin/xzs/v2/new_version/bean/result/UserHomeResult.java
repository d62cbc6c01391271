/*
 * Reply wrapper holding one UserBean from "data"; the bean is stored by reference, so changes made
 * through getData() affect this result object.
 */
package towin.xzs.v2.new_version.bean.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import towin.xzs.v2.my_works.bean.Result;
import towin.xzs.v2.new_version.bean.UserBean;

/**
 * 用户主页
 */

public class UserHomeResult extends Result {

    @SerializedName("data")
    @Expose
    private UserBean data;

    public UserBean getData() {
        return data;
    }

    public void setData(UserBean data) {
        this.data = data;
    }
}
