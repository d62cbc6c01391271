/*
 * Connects the five views of one TeacherCoursesAdapter row (cover, title, avatar, name and
 * subtitle) to the Holder fields, then clears them again. ButterKnife.bind in the Holder
 * constructor finds this class by name and runs this constructor with the row view. unbind
 * releases the references exactly once.
 */
package towin.xzs.v2.course.teacher;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CircleImageView;

public class TeacherCoursesAdapter$Holder_ViewBinding implements Unbinder {
  private TeacherCoursesAdapter.Holder target;

  public TeacherCoursesAdapter$Holder_ViewBinding(TeacherCoursesAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view has another type, so
    // the row layout must hold all five ids.
    target.i4tc_img = Utils.findRequiredViewAsType(source, R.id.i4tc_img, "field 'i4tc_img'", RoundedImageView.class);
    target.i4tc_title = Utils.findRequiredViewAsType(source, R.id.i4tc_title, "field 'i4tc_title'", TextView.class);
    target.i4tc_icon = Utils.findRequiredViewAsType(source, R.id.i4tc_icon, "field 'i4tc_icon'", CircleImageView.class);
    target.i4tc_name = Utils.findRequiredViewAsType(source, R.id.i4tc_name, "field 'i4tc_name'", TextView.class);
    target.i4tc_sub_title = Utils.findRequiredViewAsType(source, R.id.i4tc_sub_title, "field 'i4tc_sub_title'", TextView.class);
  }

  @Override
  public void unbind() {
    TeacherCoursesAdapter.Holder target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.i4tc_img = null;
    target.i4tc_title = null;
    target.i4tc_icon = null;
    target.i4tc_name = null;
    target.i4tc_sub_title = null;
  }
}
