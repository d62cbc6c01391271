/*
 * Serves as a list entry whose getItemType always reports type 0.
 */
package towin.xzs.v2.my_works.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class WorksBean implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 0;
    }
}
