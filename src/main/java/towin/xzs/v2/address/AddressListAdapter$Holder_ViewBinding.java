/*
 * Fills the three text fields of one address row holder from the row's view and clears them on
 * unbind. The item view is passed in directly, so this binding has no window-based constructor.
 */
package towin.xzs.v2.address;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class AddressListAdapter$Holder_ViewBinding implements Unbinder {
    private AddressListAdapter.Holder target;

    @UiThread
    public AddressListAdapter$Holder_ViewBinding(AddressListAdapter.Holder target, View source) {
        this.target = target;

        // A row layout without any of these ids, or with the wrong view type, makes the lookup
        // throw while the holder is being built.
        target.ia_title = Utils.findRequiredViewAsType(source, R.id.ia_title, "field 'ia_title'", TextView.class);
        target.ia_address = Utils.findRequiredViewAsType(source, R.id.ia_address, "field 'ia_address'", TextView.class);
        target.ia_edit = Utils.findRequiredViewAsType(source, R.id.ia_edit, "field 'ia_edit'", TextView.class);
    }

    @Override
    public void unbind() {
        AddressListAdapter.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ia_title = null;
        target.ia_address = null;
        target.ia_edit = null;
    }
}
