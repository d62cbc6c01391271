/*
 * Serializable holder for a named group of backgrounds, pairing its image list with a position
 * count kept as a string. Config2Bean carries a list of these as its background field.
 */
package towin.xzs.v2.photo_frame.bean;

import java.io.Serializable;
import java.util.List;

public class CategoryGroupBean implements Serializable {
    private String name;
    private String position_count;
    private List<BackgroundBean> image_list;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosition_count() {
        return position_count;
    }

    public void setPosition_count(String position_count) {
        this.position_count = position_count;
    }

    public List<BackgroundBean> getImage_list() {
        return image_list;
    }

    public void setImage_list(List<BackgroundBean> image_list) {
        this.image_list = image_list;
    }
}
