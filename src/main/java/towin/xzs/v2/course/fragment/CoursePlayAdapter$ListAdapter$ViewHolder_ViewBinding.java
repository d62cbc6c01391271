/*
 * Binds the four views of one child row from the row's root: the image, the type icon, the title
 * and the duration text. Each lookup is required and throws if the id is missing or the view has
 * another type. unbind() nulls all four fields and may run only once; a second call throws.
 */
package towin.xzs.v2.course.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class CoursePlayAdapter$ListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CoursePlayAdapter.ListAdapter.ViewHolder target;

  public CoursePlayAdapter$ListAdapter$ViewHolder_ViewBinding(
      CoursePlayAdapter.ListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.icc_img = Utils.findRequiredViewAsType(source, R.id.icc_img, "field 'icc_img'", ImageView.class);
    target.typeImg = Utils.findRequiredViewAsType(source, R.id.typeImg, "field 'typeImg'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    CoursePlayAdapter.ListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icc_img = null;
    target.typeImg = null;
    target.title = null;
    target.time = null;
  }
}
