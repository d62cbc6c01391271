/*
 * Binds the list view of a CoursePlayFragment.ViewHolder by id from the fragment root, and throws
 * if it is missing or is not a RecyclerView. unbind() clears the field and throws
 * IllegalStateException when called a second time.
 */
package towin.xzs.v2.course.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class CoursePlayFragment$ViewHolder_ViewBinding implements Unbinder {
  private CoursePlayFragment.ViewHolder target;

  public CoursePlayFragment$ViewHolder_ViewBinding(CoursePlayFragment.ViewHolder target,
      View source) {
    this.target = target;

    target.fcl_recycel = Utils.findRequiredViewAsType(source, R.id.fcl_recycel, "field 'fcl_recycel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CoursePlayFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fcl_recycel = null;
  }
}
