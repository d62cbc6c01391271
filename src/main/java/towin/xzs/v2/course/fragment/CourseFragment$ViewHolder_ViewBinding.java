/*
 * Binds the single list view of a CourseFragment.ViewHolder by id from the root view, and throws
 * if the view is missing or is not a RecyclerView. unbind() clears the field and throws on a
 * second call.
 */
package towin.xzs.v2.course.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class CourseFragment$ViewHolder_ViewBinding implements Unbinder {
  private CourseFragment.ViewHolder target;

  public CourseFragment$ViewHolder_ViewBinding(CourseFragment.ViewHolder target, View source) {
    this.target = target;

    target.fcl_recycel = Utils.findRequiredViewAsType(source, R.id.fcl_recycel, "field 'fcl_recycel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fcl_recycel = null;
  }
}
