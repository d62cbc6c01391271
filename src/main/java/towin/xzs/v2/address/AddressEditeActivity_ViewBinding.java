/*
 * Puts the address edit screen's views into the fields of an AddressEditeActivity, and later
 * clears them. The one-argument constructor looks the views up under the activity window's decor
 * view and passes them to the two-argument constructor. That constructor fills each field through
 * ButterKnife's Utils lookups. unbind nulls the same fields and works once per binding: it drops
 * its target reference first and throws if it is called again.
 */
package towin.xzs.v2.address;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class AddressEditeActivity_ViewBinding implements Unbinder {
    private AddressEditeActivity target;

    @UiThread
    public AddressEditeActivity_ViewBinding(AddressEditeActivity target) {
        // The decor view holds the views only after setContentView has run, so this constructor
        // must come after the layout is set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressEditeActivity_ViewBinding(AddressEditeActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view is not of the given class;
        // the quoted text names the field in that error.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
        target.mae_edit_name = Utils.findRequiredViewAsType(source, R.id.mae_edit_name, "field 'mae_edit_name'", EditText.class);
        target.mae_body_name = Utils.findRequiredViewAsType(source, R.id.mae_body_name, "field 'mae_body_name'", RelativeLayout.class);
        // The divider lines are held as plain View, so they need no type check.
        target.mae_line_name = Utils.findRequiredView(source, R.id.mae_line_name, "field 'mae_line_name'");
        target.mae_edit_phone = Utils.findRequiredViewAsType(source, R.id.mae_edit_phone, "field 'mae_edit_phone'", EditText.class);
        target.mae_body_phone = Utils.findRequiredViewAsType(source, R.id.mae_body_phone, "field 'mae_body_phone'", RelativeLayout.class);
        target.mae_line_phone = Utils.findRequiredView(source, R.id.mae_line_phone, "field 'mae_line_phone'");
        target.mae_edit_area = Utils.findRequiredViewAsType(source, R.id.mae_edit_area, "field 'mae_edit_area'", TextView.class);
        target.mae_body_area = Utils.findRequiredViewAsType(source, R.id.mae_body_area, "field 'mae_body_area'", RelativeLayout.class);
        target.mae_line_area = Utils.findRequiredView(source, R.id.mae_line_area, "field 'mae_line_area'");
        target.mae_edit_address = Utils.findRequiredViewAsType(source, R.id.mae_edit_address, "field 'mae_edit_address'", EditText.class);
        target.mae_body_address = Utils.findRequiredViewAsType(source, R.id.mae_body_address, "field 'mae_body_address'", RelativeLayout.class);
        target.mae_line_address = Utils.findRequiredView(source, R.id.mae_line_address, "field 'mae_line_address'");
    }

    @Override
    public void unbind() {
        AddressEditeActivity target = this.target;
        // Clearing target before the fields makes a second unbind call fail here, instead of
        // nulling fields twice without notice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field lets the view tree be released even while the activity object
        // is still referenced.
        target.back = null;
        target.nameText = null;
        target.mae_edit_name = null;
        target.mae_body_name = null;
        target.mae_line_name = null;
        target.mae_edit_phone = null;
        target.mae_body_phone = null;
        target.mae_line_phone = null;
        target.mae_edit_area = null;
        target.mae_body_area = null;
        target.mae_line_area = null;
        target.mae_edit_address = null;
        target.mae_body_address = null;
        target.mae_line_address = null;
    }
}
