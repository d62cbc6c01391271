/*
 * Binds the five views of a work-list row holder from its inflated item view and later releases
 * them. The constructor fills the holder's fields. unbind must come after the constructor and may
 * run only once.
 */
package towin.xzs.v2.new_version.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class NewMyActivity$ImageAdapter$Holder_ViewBinding implements Unbinder {
  private NewMyActivity.ImageAdapter.Holder target;

  public NewMyActivity$ImageAdapter$Holder_ViewBinding(NewMyActivity.ImageAdapter.Holder target,
      View source) {
    this.target = target;

    // Optional lookups leave a field null instead of throwing when the id is absent from the
    // layout.
    target.in4mi_bd = Utils.findOptionalViewAsType(source, R.id.in4mi_bd, "field 'in4mi_bd'", LinearLayout.class);
    target.in4mi_left = source.findViewById(R.id.in4mi_left);
    target.in4mi_right = Utils.findOptionalViewAsType(source, R.id.in4mi_right, "field 'in4mi_right'", ImageView.class);
    target.in4mi_img = Utils.findOptionalViewAsType(source, R.id.in4mi_img, "field 'in4mi_img'", ImageView.class);
    target.in4mi_play = Utils.findOptionalViewAsType(source, R.id.in4mi_play, "field 'in4mi_play'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewMyActivity.ImageAdapter.Holder target = this.target;
    // A second unbind call fails here because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.in4mi_bd = null;
    target.in4mi_left = null;
    target.in4mi_right = null;
    target.in4mi_img = null;
    target.in4mi_play = null;
  }
}
