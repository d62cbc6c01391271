/*
 * Binds the back button, title, list and swipe layout of an AddressListActivity into its fields,
 * and clears them again. The one-argument constructor searches the window's decor view and passes
 * it to the two-argument constructor. unbind drops its target first and throws on a second call.
 */
package towin.xzs.v2.address;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class AddressListActivity_ViewBinding implements Unbinder {
    private AddressListActivity target;

    @UiThread
    public AddressListActivity_ViewBinding(AddressListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressListActivity_ViewBinding(AddressListActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view is not of the given class,
        // so the layout must contain all four views.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
        target.recycle_list = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'recycle_list'", RecyclerView.class);
        target.mad_swip = Utils.findRequiredViewAsType(source, R.id.mad_swip, "field 'mad_swip'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AddressListActivity target = this.target;
        // target is cleared before the fields, which is why a second call ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.nameText = null;
        target.recycle_list = null;
        target.mad_swip = null;
    }
}
