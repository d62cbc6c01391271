package towin.xzs.v2.photo_frame.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

/**
 * A background picture (thumb for the list, source full size) with the photo slots on it.
 * empty marks the "no background" entry the lists start with.
 */
public class BackgroundBean implements Serializable, MultiItemEntity {
    private String thumb;
    private String source;
    private List<PositionBean> position;
    private EffectBean effect;
    private boolean select;
    private boolean empty;

    public String getThumb() {
        return thumb;
    }

    public String getSource() {
        return source;
    }

    public List<PositionBean> getPosition() {
        return position;
    }

    public EffectBean getEffect() {
        return effect;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
