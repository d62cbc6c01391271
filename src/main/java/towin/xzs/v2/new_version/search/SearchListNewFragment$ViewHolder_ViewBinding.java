/*
 * Binds the fragment's list and pull-to-refresh views by id with required lookups. These throw
 * when the layout lacks either view, so fragment_new_main_list_layout must contain both ids.
 * unbind nulls both fields and refuses to run twice.
 */
package towin.xzs.v2.new_version.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class SearchListNewFragment$ViewHolder_ViewBinding implements Unbinder {
    private SearchListNewFragment.ViewHolder target;

    public SearchListNewFragment$ViewHolder_ViewBinding(SearchListNewFragment.ViewHolder target, View source) {
        this.target = target;

        // The quoted field name only appears in the exception message when a view is missing or
        // has the wrong type.
        target.fnml_recycel = Utils.findRequiredViewAsType(source, R.id.fnml_recycel, "field 'fnml_recycel'", RecyclerView.class);
        target.fnml_swipe = Utils.findRequiredViewAsType(source, R.id.fnml_swipe, "field 'fnml_swipe'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SearchListNewFragment.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fnml_recycel = null;
        target.fnml_swipe = null;
    }
}
