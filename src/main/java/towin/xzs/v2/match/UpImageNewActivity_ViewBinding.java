/*
 * Binds the activity's view fields to views found by resource id under a root view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as that root,
 * while the two-argument one accepts any root. Each lookup is required, so a missing id or a view
 * of the wrong type throws while the binding is being built. unbind may run once per binding.
 */
package towin.xzs.v2.match;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import towin.xzs.v2.R;
import towin.xzs.v2.View.MyGridView;

public class UpImageNewActivity_ViewBinding implements Unbinder {
  private UpImageNewActivity target;

  public UpImageNewActivity_ViewBinding(UpImageNewActivity target) {
    // The decor view is the root of the whole window, so this form only works after the activity's
    // content view has been set; before that, the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public UpImageNewActivity_ViewBinding(UpImageNewActivity target, View source) {
    // Kept so unbind can reach the same activity later and detect a repeated call.
    this.target = target;

    target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RoundedImageView.class);
    target.schoolText = Utils.findRequiredViewAsType(source, R.id.schoolText, "field 'schoolText'", TextView.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phoneText, "field 'phoneText'", TextView.class);
    target.dateGrid = Utils.findRequiredViewAsType(source, R.id.dateGrid, "field 'dateGrid'", MyGridView.class);
    target.remarkText = Utils.findRequiredViewAsType(source, R.id.remarkText, "field 'remarkText'", EditText.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.uploadBtn = Utils.findRequiredViewAsType(source, R.id.uploadBtn, "field 'uploadBtn'", TextView.class);
    target.amu_error = Utils.findRequiredViewAsType(source, R.id.amu_error, "field 'amu_error'", TextView.class);
    target.amu_ubody = Utils.findRequiredViewAsType(source, R.id.amu_ubody, "field 'amu_ubody'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UpImageNewActivity target = this.target;
    // The first unbind sets target to null, so a second call on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    target.nameText = null;
    target.head = null;
    target.schoolText = null;
    target.phoneText = null;
    target.dateGrid = null;
    target.remarkText = null;
    target.cancel = null;
    target.uploadBtn = null;
    target.amu_error = null;
    target.amu_ubody = null;
  }
}
