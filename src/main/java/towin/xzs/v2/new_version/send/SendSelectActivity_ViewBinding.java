/*
 * Binds the close button, body layout and three choice cards of SendSelectActivity from a root
 * view, and nulls them on unbind.
 */
package towin.xzs.v2.new_version.send;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class SendSelectActivity_ViewBinding implements Unbinder {
  private SendSelectActivity target;

  public SendSelectActivity_ViewBinding(SendSelectActivity target) {
    // When no root is given, the decor view of the activity's window serves as the root.
    this(target, target.getWindow().getDecorView());
  }

  public SendSelectActivity_ViewBinding(SendSelectActivity target, View source) {
    this.target = target;

    // Each lookup checks the view's type, so a layout that renames an id or swaps a CardView for
    // another widget fails here when the activity binds.
    target.nss_close = Utils.findRequiredViewAsType(source, R.id.nss_close, "field 'nss_close'", ImageView.class);
    target.nss_body = Utils.findRequiredViewAsType(source, R.id.nss_body, "field 'nss_body'", ConstraintLayout.class);
    target.nss_lab1 = Utils.findRequiredViewAsType(source, R.id.nss_lab1, "field 'nss_lab1'", CardView.class);
    target.nss_lab2 = Utils.findRequiredViewAsType(source, R.id.nss_lab2, "field 'nss_lab2'", CardView.class);
    target.nss_lab3 = Utils.findRequiredViewAsType(source, R.id.nss_lab3, "field 'nss_lab3'", CardView.class);
  }

  @Override
  public void unbind() {
    SendSelectActivity target = this.target;
    // unbind may run only once; target is nulled before the fields, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nss_close = null;
    target.nss_body = null;
    target.nss_lab1 = null;
    target.nss_lab2 = null;
    target.nss_lab3 = null;
  }
}
