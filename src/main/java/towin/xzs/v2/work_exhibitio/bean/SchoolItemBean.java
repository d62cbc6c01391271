/*
 * Gson-parsed holder of only a school name from the reply; it has no setter and is Serializable so
 * it can go into a Bundle.
 */
package towin.xzs.v2.work_exhibitio.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The school of a ranked school entry.
 */
public class SchoolItemBean implements Serializable {

    @Expose
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
