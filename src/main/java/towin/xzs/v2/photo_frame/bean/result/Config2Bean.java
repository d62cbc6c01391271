/*
 * Serializable result holding effect categories, a list of color strings, background groups and an
 * index entry, exposed through plain getters and setters. It matches ConfigBean field for field,
 * except that its background holds CategoryGroupBean groups instead of BgCategoryBean entries.
 */
package towin.xzs.v2.photo_frame.bean.result;

import java.io.Serializable;
import java.util.List;

import towin.xzs.v2.photo_frame.bean.CategoryGroupBean;
import towin.xzs.v2.photo_frame.bean.EffectCategoryBean;
import towin.xzs.v2.photo_frame.bean.IndexBean;

public class Config2Bean implements Serializable {
    private List<EffectCategoryBean> effect;
    /**
     * Any list left unset stays null rather than empty, so readers should check before iterating.
     */
    private List<String> colors;
    private List<CategoryGroupBean> background;
    private IndexBean index;

    public List<EffectCategoryBean> getEffect() {
        return effect;
    }

    public void setEffect(List<EffectCategoryBean> effect) {
        this.effect = effect;
    }

    public List<String> getColors() {
        return colors;
    }

    public void setColors(List<String> colors) {
        this.colors = colors;
    }

    public List<CategoryGroupBean> getBackground() {
        return background;
    }

    public void setBackground(List<CategoryGroupBean> background) {
        this.background = background;
    }

    public IndexBean getIndex() {
        return index;
    }

    public void setIndex(IndexBean index) {
        this.index = index;
    }
}
