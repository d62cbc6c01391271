/*
 * Serializable holder for a rectangle described by a center point plus a width and height, all
 * floats that default to 0 until set.
 */
package towin.xzs.v2.photo_frame.bean;

import java.io.Serializable;

public class PositionBean implements Serializable {
    /**
     * No units or coordinate space are fixed here. The values are stored and returned exactly as
     * set, with no check against negative or zero sizes.
     */
    private float center_point_x;
    private float center_point_y;
    private float size_height;
    private float size_width;

    public float getCenter_point_x() {
        return center_point_x;
    }

    public void setCenter_point_x(float center_point_x) {
        this.center_point_x = center_point_x;
    }

    public float getCenter_point_y() {
        return center_point_y;
    }

    public void setCenter_point_y(float center_point_y) {
        this.center_point_y = center_point_y;
    }

    public float getSize_height() {
        return size_height;
    }

    public void setSize_height(float size_height) {
        this.size_height = size_height;
    }

    public float getSize_width() {
        return size_width;
    }

    public void setSize_width(float size_width) {
        this.size_width = size_width;
    }
}
