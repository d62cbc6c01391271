/*
 * Gson maps JSON keys title and des onto two read-only strings, each left null when its key is
 * absent.
 */
package towin.xzs.v2.new_version.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Title and text shown on a home top layer.
 */
public class HomeTopTextShowBean implements Serializable {

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("des")
    private String des;

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }
}
