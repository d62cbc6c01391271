/*
 * Binds the views of MyWorksQrActivity by id: the constructor looks up each required view in a
 * source view (the window's decor view by default) and assigns it to the activity's
 * package-visible field, and unbind nulls those fields again.
 */
package towin.xzs.v2.my_works;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CircleImageView;

public class MyWorksQrActivity_ViewBinding implements Unbinder {
  private MyWorksQrActivity target;

  /**
   * Uses the whole window as the lookup root, so every bound id must be present in the activity's
   * content.
   */
  public MyWorksQrActivity_ViewBinding(MyWorksQrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWorksQrActivity_ViewBinding(MyWorksQrActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id and checks the view's type against the given class;
    // the quoted string names the field.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.mwqr_share = Utils.findRequiredViewAsType(source, R.id.mwqr_share, "field 'mwqr_share'", ImageView.class);
    target.mwqr_bgimg = Utils.findRequiredViewAsType(source, R.id.mwqr_bgimg, "field 'mwqr_bgimg'", ImageView.class);
    target.mwqr_uimg = Utils.findRequiredViewAsType(source, R.id.mwqr_uimg, "field 'mwqr_uimg'", CircleImageView.class);
    target.mwqr_name = Utils.findRequiredViewAsType(source, R.id.mwqr_name, "field 'mwqr_name'", TextView.class);
    target.mwqr_qrimg = Utils.findRequiredViewAsType(source, R.id.mwqr_qrimg, "field 'mwqr_qrimg'", ImageView.class);
    target.mwqr_www = Utils.findRequiredViewAsType(source, R.id.mwqr_www, "field 'mwqr_www'", TextView.class);
    target.mwqr_bbody = Utils.findRequiredViewAsType(source, R.id.mwqr_bbody, "field 'mwqr_bbody'", RelativeLayout.class);
    target.mwqr_body = Utils.findRequiredViewAsType(source, R.id.mwqr_body, "field 'mwqr_body'", RelativeLayout.class);
    target.mwm_add = Utils.findRequiredViewAsType(source, R.id.mwm_add, "field 'mwm_add'", TextView.class);
  }

  @Override
  public void unbind() {
    MyWorksQrActivity target = this.target;
    // Clearing target makes a second unbind throw instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.back = null;
    target.mwqr_share = null;
    target.mwqr_bgimg = null;
    target.mwqr_uimg = null;
    target.mwqr_name = null;
    target.mwqr_qrimg = null;
    target.mwqr_www = null;
    target.mwqr_bbody = null;
    target.mwqr_body = null;
    target.mwm_add = null;
  }
}
