/*
 * A frame category holds a name and its EffectBean list. The select flag, its only mutable field,
 * is moved to the tapped entry by FrameCategoryAdapter.
 */
package towin.xzs.v2.photo_frame.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A named group of frames.
 */
public class EffectCategoryBean implements Serializable {
    private String name;
    private List<EffectBean> image_list;
    private boolean select;

    public String getName() {
        return name;
    }

    public List<EffectBean> getImage_list() {
        return image_list;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
