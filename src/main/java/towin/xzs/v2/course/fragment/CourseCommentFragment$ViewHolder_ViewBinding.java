/*
 * Implements ButterKnife's Unbinder for the fragment's ViewHolder. It looks up the recycler and
 * loading views by id, and unbind() clears them again.
 */
package towin.xzs.v2.course.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class CourseCommentFragment$ViewHolder_ViewBinding implements Unbinder {
  private CourseCommentFragment.ViewHolder target;

  public CourseCommentFragment$ViewHolder_ViewBinding(CourseCommentFragment.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so the layout must contain both views.
    target.fcl_recycel = Utils.findRequiredViewAsType(source, R.id.fcl_recycel, "field 'fcl_recycel'", RecyclerView.class);
    target.fcl_loading = Utils.findRequiredViewAsType(source, R.id.fcl_loading, "field 'fcl_loading'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CourseCommentFragment.ViewHolder target = this.target;
    // Checking and clearing target makes unbind usable once. A second call throws instead of
    // silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fcl_recycel = null;
    target.fcl_loading = null;
  }
}
