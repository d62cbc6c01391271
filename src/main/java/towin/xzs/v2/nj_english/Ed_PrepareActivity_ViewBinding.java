/*
 * Binds the countdown screen's ep_back, ep_body and ep_txt fields to their layout views and clears
 * them on unbind. The activity-only constructor searches under the window decor view.
 */
package towin.xzs.v2.nj_english;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class Ed_PrepareActivity_ViewBinding implements Unbinder {
  private Ed_PrepareActivity target;

  public Ed_PrepareActivity_ViewBinding(Ed_PrepareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Ed_PrepareActivity_ViewBinding(Ed_PrepareActivity target, View source) {
    this.target = target;

    target.ep_back = Utils.findRequiredViewAsType(source, R.id.ep_back, "field 'ep_back'", ImageView.class);
    target.ep_body = Utils.findRequiredViewAsType(source, R.id.ep_body, "field 'ep_body'", LinearLayout.class);
    target.ep_txt = Utils.findRequiredViewAsType(source, R.id.ep_txt, "field 'ep_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    Ed_PrepareActivity target = this.target;
    // Calling unbind twice throws here. The target is cleared before its fields, so the binding
    // keeps no reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ep_back = null;
    target.ep_body = null;
    target.ep_txt = null;
  }
}
