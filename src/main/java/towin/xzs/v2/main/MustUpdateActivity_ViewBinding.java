/*
 * Binds MustUpdateActivity's two text views for ButterKnife.bind. findRequiredViewAsType throws if
 * the layout lacks either id, so both must exist. No listeners are set here, because the activity
 * attaches its own to nv_txt. unbind nulls both fields and throws when called a second time.
 */
package towin.xzs.v2.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class MustUpdateActivity_ViewBinding implements Unbinder {
  private MustUpdateActivity target;

  public MustUpdateActivity_ViewBinding(MustUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MustUpdateActivity_ViewBinding(MustUpdateActivity target, View source) {
    this.target = target;

    target.nv_txt = Utils.findRequiredViewAsType(source, R.id.nv_txt, "field 'nv_txt'", TextView.class);
    target.nv_lab = Utils.findRequiredViewAsType(source, R.id.nv_lab, "field 'nv_lab'", TextView.class);
  }

  @Override
  public void unbind() {
    MustUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nv_txt = null;
    target.nv_lab = null;
  }
}
