/*
 * Binds the list and the loading overlay of a CourseDisFragment.ViewHolder by looking each up by
 * id in the given root view. A missing view, or one of the wrong type, throws. unbind() clears
 * both fields and may run only once.
 */
package towin.xzs.v2.course.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class CourseDisFragment$ViewHolder_ViewBinding implements Unbinder {
  private CourseDisFragment.ViewHolder target;

  public CourseDisFragment$ViewHolder_ViewBinding(CourseDisFragment.ViewHolder target,
      View source) {
    this.target = target;

    target.fcl_recycel = Utils.findRequiredViewAsType(source, R.id.fcl_recycel, "field 'fcl_recycel'", RecyclerView.class);
    target.fcl_loading = Utils.findRequiredViewAsType(source, R.id.fcl_loading, "field 'fcl_loading'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CourseDisFragment.ViewHolder target = this.target;
    // The first unbind sets target to null, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fcl_recycel = null;
    target.fcl_loading = null;
  }
}
