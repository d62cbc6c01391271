/*
 * Connects the fragment-level holder to its list and its pull-to-refresh layout by ID, and nulls
 * both again on unbind. Both lookups are required, so a layout lacking either ID makes
 * construction throw instead of leaving a field null. Unbind is single-use, just like the card
 * binding.
 */
package towin.xzs.v2.new_version.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class TaskChildListFragment$ViewHolder_ViewBinding implements Unbinder {
    private TaskChildListFragment.ViewHolder target;

    @UiThread
    public TaskChildListFragment$ViewHolder_ViewBinding(TaskChildListFragment.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming this field when the ID is
        // missing from the inflated fragment layout.
        target.fnml_recycel = Utils.findRequiredViewAsType(source, R.id.fnml_recycel, "field 'fnml_recycel'", RecyclerView.class);
        target.fnml_swipe = Utils.findRequiredViewAsType(source, R.id.fnml_swipe, "field 'fnml_swipe'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskChildListFragment.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so any later unbind call fails the null check above.
        this.target = null;

        target.fnml_recycel = null;
        target.fnml_swipe = null;
    }
}
