/*
 * Binds TeacherFragment.ViewHolder's single RecyclerView field to its view by id and clears it on
 * unbind.
 */
package towin.xzs.v2.course.teacher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class TeacherFragment$ViewHolder_ViewBinding implements Unbinder {
  private TeacherFragment.ViewHolder target;

  public TeacherFragment$ViewHolder_ViewBinding(TeacherFragment.ViewHolder target, View source) {
    this.target = target;

    // The lookup fails, naming fcl_recycel, if the view is missing or is not a RecyclerView.
    target.fcl_recycel = Utils.findRequiredViewAsType(source, R.id.fcl_recycel, "field 'fcl_recycel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeacherFragment.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fcl_recycel = null;
  }
}
