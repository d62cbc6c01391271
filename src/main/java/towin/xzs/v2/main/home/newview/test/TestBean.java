/*
 * A serializable list entry whose item type is always 0, so every entry shares one view type.
 */
package towin.xzs.v2.main.home.newview.test;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class TestBean implements Serializable, MultiItemEntity {
    @Override
    public int getItemType() {
        return 0;
    }
}
