/*
 * Serializable result bundling effect categories, color strings, background categories as
 * BgCategoryBean, and an index entry. Its setters store the given references and its getters
 * return them as they are.
 */
package towin.xzs.v2.photo_frame.bean.result;

import java.io.Serializable;
import java.util.List;

import towin.xzs.v2.photo_frame.bean.BgCategoryBean;
import towin.xzs.v2.photo_frame.bean.EffectCategoryBean;
import towin.xzs.v2.photo_frame.bean.IndexBean;

public class ConfigBean implements Serializable {

    private List<EffectCategoryBean> effect;
    /**
     * Colors stay as raw strings here, and no parsing or validation happens until a consumer reads
     * them.
     */
    private List<String> colors;
    private List<BgCategoryBean> background;
    /**
     * Unlike the three list fields, the index is a single object, and it is null until set.
     */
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

    public List<BgCategoryBean> getBackground() {
        return background;
    }

    public void setBackground(List<BgCategoryBean> background) {
        this.background = background;
    }

    public IndexBean getIndex() {
        return index;
    }

    public void setIndex(IndexBean index) {
        this.index = index;
    }
}
