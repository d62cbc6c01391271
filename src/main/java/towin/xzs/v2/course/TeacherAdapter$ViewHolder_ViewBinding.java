/*
 * Binds the six views of one teacher list row into a TeacherAdapter.ViewHolder and clears them on
 * unbind. Every lookup is required, so a row layout that lacks any of these ids fails at bind time
 * instead of leaving a field null.
 */
package towin.xzs.v2.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CircleImageView;

public class TeacherAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeacherAdapter.ViewHolder target;

  /**
   * Only the two-argument form exists, with the row view passed in as the search root.
   */
  public TeacherAdapter$ViewHolder_ViewBinding(TeacherAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is of
    // another type.
    target.i4tl_img = Utils.findRequiredViewAsType(source, R.id.i4tl_img, "field 'i4tl_img'", CircleImageView.class);
    target.i4tl_arrow = Utils.findRequiredViewAsType(source, R.id.i4tl_arrow, "field 'i4tl_arrow'", ImageView.class);
    target.i4tl_name = Utils.findRequiredViewAsType(source, R.id.i4tl_name, "field 'i4tl_name'", TextView.class);
    target.i4tl_lab_img = Utils.findRequiredViewAsType(source, R.id.i4tl_lab_img, "field 'i4tl_lab_img'", ImageView.class);
    target.i4i_top = Utils.findRequiredViewAsType(source, R.id.i4i_top, "field 'i4i_top'", RelativeLayout.class);
    target.i4tl_content = Utils.findRequiredViewAsType(source, R.id.i4tl_content, "field 'i4tl_content'", TextView.class);
  }

  @Override
  public void unbind() {
    TeacherAdapter.ViewHolder target = this.target;
    // A second unbind throws; the holder's fields are nulled afterwards so the row views can be
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.i4tl_img = null;
    target.i4tl_arrow = null;
    target.i4tl_name = null;
    target.i4tl_lab_img = null;
    target.i4i_top = null;
    target.i4tl_content = null;
  }
}
