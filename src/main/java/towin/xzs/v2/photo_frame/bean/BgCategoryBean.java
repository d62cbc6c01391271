/*
 * A background category holds a name and its BackgroundBean list. The select flag is the only
 * field with a setter and marks the chosen category.
 */
package towin.xzs.v2.photo_frame.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A named group of backgrounds.
 */
public class BgCategoryBean implements Serializable {
    private String name;
    private List<BackgroundBean> image_list;
    private boolean select;

    public String getName() {
        return name;
    }

    public List<BackgroundBean> getImage_list() {
        return image_list;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
