package towin.xzs.v2.new_version.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

/**
 * Binds the two views of a tab Holder; a missing view or one of the wrong type fails when bound.
 */
public class NewMainActivity$Holder_ViewBinding implements Unbinder {
  private NewMainActivity.Holder target;

  public NewMainActivity$Holder_ViewBinding(NewMainActivity.Holder target, View source) {
    this.target = target;

    target.nmt_txt = Utils.findRequiredViewAsType(source, R.id.nmt_txt, "field 'nmt_txt'", TextView.class);
    target.nmt_img = Utils.findRequiredViewAsType(source, R.id.nmt_img, "field 'nmt_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewMainActivity.Holder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nmt_txt = null;
    target.nmt_img = null;
  }
}
