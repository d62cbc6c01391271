/*
 * Binds the four views of one picture-grid cell to the fields of SendActivity.SelectAdapter.Holder
 * by resource id, and clears them again on unbind. Each view is looked up with
 * findOptionalViewAsType, so a cell layout that lacks one of these ids leaves that field null.
 * unbind may run only once: a second call finds target already null and throws.
 */
package towin.xzs.v2.new_version.send;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class SendActivity$SelectAdapter$Holder_ViewBinding implements Unbinder {
  private SendActivity.SelectAdapter.Holder target;

  public SendActivity$SelectAdapter$Holder_ViewBinding(SendActivity.SelectAdapter.Holder target, View source) {
    this.target = target;

    target.inpcl_img = Utils.findOptionalViewAsType(source, R.id.inpcl_img, "field 'inpcl_img'", ImageView.class);
    target.inpcl_play = Utils.findOptionalViewAsType(source, R.id.inpcl_play, "field 'inpcl_play'", FrameLayout.class);
    target.inpcl_delet = Utils.findOptionalViewAsType(source, R.id.inpcl_delet, "field 'inpcl_delet'", ImageView.class);
    target.inpcl_add = Utils.findOptionalViewAsType(source, R.id.inpcl_add, "field 'inpcl_add'", ImageView.class);
  }

  @Override
  public void unbind() {
    SendActivity.SelectAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent before the view fields are released.
    this.target = null;

    target.inpcl_img = null;
    target.inpcl_play = null;
    target.inpcl_delet = null;
    target.inpcl_add = null;
  }
}
