/*
 * Connects the course RecyclerView and the loading overlay to TeacherCoursesFragment.ViewHolder,
 * and clears both on unbind.
 */
package towin.xzs.v2.course.teacher;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class TeacherCoursesFragment$ViewHolder_ViewBinding implements Unbinder {
  private TeacherCoursesFragment.ViewHolder target;

  public TeacherCoursesFragment$ViewHolder_ViewBinding(TeacherCoursesFragment.ViewHolder target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has another type.
    target.fcl_recycel = Utils.findRequiredViewAsType(source, R.id.fcl_recycel, "field 'fcl_recycel'", RecyclerView.class);
    target.fcl_loading = Utils.findRequiredViewAsType(source, R.id.fcl_loading, "field 'fcl_loading'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TeacherCoursesFragment.ViewHolder target = this.target;
    // unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fcl_recycel = null;
    target.fcl_loading = null;
  }
}
