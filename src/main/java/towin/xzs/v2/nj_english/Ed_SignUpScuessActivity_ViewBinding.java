/*
 * Binds the four view fields of Ed_SignUpScuessActivity to views found by id under a root view,
 * which defaults to the window's decor view, and clears them again. Each lookup demands that the
 * id exists and that the view has the field's type. unbind nulls the target reference before the
 * fields, so a repeat call throws IllegalStateException.
 */
package towin.xzs.v2.nj_english;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CircleImageView;

public class Ed_SignUpScuessActivity_ViewBinding implements Unbinder {
  private Ed_SignUpScuessActivity target;

  public Ed_SignUpScuessActivity_ViewBinding(Ed_SignUpScuessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Ed_SignUpScuessActivity_ViewBinding(Ed_SignUpScuessActivity target, View source) {
    this.target = target;

    target.ep_back = Utils.findRequiredViewAsType(source, R.id.ep_back, "field 'ep_back'", ImageView.class);
    target.eds_uimg = Utils.findRequiredViewAsType(source, R.id.eds_uimg, "field 'eds_uimg'", CircleImageView.class);
    target.eds_content = Utils.findRequiredViewAsType(source, R.id.eds_content, "field 'eds_content'", TextView.class);
    target.eds_comit = Utils.findRequiredViewAsType(source, R.id.eds_comit, "field 'eds_comit'", TextView.class);
  }

  @Override
  public void unbind() {
    Ed_SignUpScuessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ep_back = null;
    target.eds_uimg = null;
    target.eds_content = null;
    target.eds_comit = null;
  }
}
