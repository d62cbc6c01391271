// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): an adapter whose items (MultiItemEntity)
// each name their view type; addItemType maps a type to the layout inflated for it.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    /** A type with no layout gets an empty row. */
    @SuppressWarnings("unchecked")
    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int layout = layouts.get(viewType, 0);
        if (layout == 0) {
            return (K) new BlankHolder(new View(parent.getContext()));
        }
        return createBaseViewHolder(getItemView(layout, parent));
    }
}
