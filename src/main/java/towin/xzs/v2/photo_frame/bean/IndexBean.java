package towin.xzs.v2.photo_frame.bean;

import java.io.Serializable;

/**
 * Picture of the frame home screen.
 */
public class IndexBean implements Serializable {
    private String image;

    public String getImage() {
        return image;
    }
}
