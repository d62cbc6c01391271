/*
 * ButterKnife binding for the activity's tab-item Holder: the constructor finds the required
 * nmt_txt TextView inside the given view and stores it on the holder, and unbind nulls that field,
 * throwing IllegalStateException if called a second time.
 */
package towin.xzs.v2.new_version.attention;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class AttentionListActivity$Holder_ViewBinding implements Unbinder {
  private AttentionListActivity.Holder target;

  public AttentionListActivity$Holder_ViewBinding(AttentionListActivity.Holder target, View source) {
    this.target = target;

    target.nmt_txt = Utils.findRequiredViewAsType(source, R.id.nmt_txt, "field 'nmt_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    AttentionListActivity.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nmt_txt = null;
  }
}
