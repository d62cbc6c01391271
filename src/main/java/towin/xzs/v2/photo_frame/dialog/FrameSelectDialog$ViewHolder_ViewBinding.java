/*
 * Looks up the four views a FrameSelectDialog.ViewHolder needs in the inflated source view and
 * stores them in its fields, and unbind clears them again. Each lookup uses ButterKnife's
 * findRequiredViewAsType, which fails at once when the id is not found in the source, so the
 * layout must contain all four ids.
 */
package towin.xzs.v2.photo_frame.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class FrameSelectDialog$ViewHolder_ViewBinding implements Unbinder {
  private FrameSelectDialog.ViewHolder target;

  public FrameSelectDialog$ViewHolder_ViewBinding(FrameSelectDialog.ViewHolder target, View source) {
    this.target = target;

    target.dp_txt1 = Utils.findRequiredViewAsType(source, R.id.dp_txt1, "field 'dp_txt1'", TextView.class);
    target.dp_txt2 = Utils.findRequiredViewAsType(source, R.id.dp_txt2, "field 'dp_txt2'", TextView.class);
    target.md_cancel = Utils.findRequiredViewAsType(source, R.id.md_cancel, "field 'md_cancel'", TextView.class);
    target.ded_black = Utils.findRequiredViewAsType(source, R.id.ded_black, "field 'ded_black'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FrameSelectDialog.ViewHolder target = this.target;
    // A binding can be undone only once: the first call nulls target, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the holder's fields.
    this.target = null;

    target.dp_txt1 = null;
    target.dp_txt2 = null;
    target.md_cancel = null;
    target.ded_black = null;
  }
}
