/*
 * Gson fills four read-only float margins from JSON keys left, top, right and bottom; any absent
 * key stays 0.
 */
package towin.xzs.v2.new_version.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Margins of a home top layer in design pixels.
 */
public class HomeTopPositionBean implements Serializable {

    /**
     * Floats, so fractional values from the JSON are kept as given.
     */
    @Expose
    @SerializedName("left")
    private float left;
    @Expose
    @SerializedName("top")
    private float top;
    @Expose
    @SerializedName("right")
    private float right;
    @Expose
    @SerializedName("bottom")
    private float bottom;

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public float getRight() {
        return right;
    }

    public float getBottom() {
        return bottom;
    }
}
