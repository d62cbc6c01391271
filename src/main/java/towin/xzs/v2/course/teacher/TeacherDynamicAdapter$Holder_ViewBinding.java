/*
 * Fills each view field of a TeacherDynamicAdapter row holder from the row view by id, and clears
 * those fields again on unbind. The constructor resolves all nine fields at once through
 * ButterKnife's required lookup. unbind may run only once, and afterwards the holder keeps no view
 * references.
 */
package towin.xzs.v2.course.teacher;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CircleImageView;

public class TeacherDynamicAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null so that a second call can be detected.
   */
  private TeacherDynamicAdapter.Holder target;

  public TeacherDynamicAdapter$Holder_ViewBinding(TeacherDynamicAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup needs the id to exist in source with the given view type, or it fails; the
    // quoted field name only appears in that failure message.
    target.i4t_header = Utils.findRequiredViewAsType(source, R.id.i4t_header, "field 'i4t_header'", CircleImageView.class);
    target.i4t_name = Utils.findRequiredViewAsType(source, R.id.i4t_name, "field 'i4t_name'", TextView.class);
    target.i4t_time = Utils.findRequiredViewAsType(source, R.id.i4t_time, "field 'i4t_time'", TextView.class);
    target.i4t_content = Utils.findRequiredViewAsType(source, R.id.i4t_content, "field 'i4t_content'", TextView.class);
    target.i4t_course = Utils.findRequiredViewAsType(source, R.id.i4t_course, "field 'i4t_course'", RelativeLayout.class);
    target.i4t_big_img = Utils.findRequiredViewAsType(source, R.id.i4t_big_img, "field 'i4t_big_img'", RoundedImageView.class);
    target.i4t_big_title = Utils.findRequiredViewAsType(source, R.id.i4t_big_title, "field 'i4t_big_title'", TextView.class);
    target.i4tc_sub_title = Utils.findRequiredViewAsType(source, R.id.i4tc_sub_title, "field 'i4tc_sub_title'", TextView.class);
    target.i4t_comment = Utils.findRequiredViewAsType(source, R.id.i4t_comment, "field 'i4t_comment'", TextView.class);
  }

  @Override
  public void unbind() {
    TeacherDynamicAdapter.Holder target = this.target;
    // The first unbind nulls target, so a repeated call throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.i4t_header = null;
    target.i4t_name = null;
    target.i4t_time = null;
    target.i4t_content = null;
    target.i4t_course = null;
    target.i4t_big_img = null;
    target.i4t_big_title = null;
    target.i4tc_sub_title = null;
    target.i4t_comment = null;
  }
}
