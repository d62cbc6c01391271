/*
 * Connects TeacherDynamicFragment.ViewHolder's list and loading-overlay fields to their views by
 * id, and clears both again on unbind.
 */
package towin.xzs.v2.course.teacher;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class TeacherDynamicFragment$ViewHolder_ViewBinding implements Unbinder {
  private TeacherDynamicFragment.ViewHolder target;

  public TeacherDynamicFragment$ViewHolder_ViewBinding(TeacherDynamicFragment.ViewHolder target,
      View source) {
    this.target = target;

    // Both views are required; the lookup fails, naming the field, if either id is missing or has
    // another type.
    target.fcl_recycel = Utils.findRequiredViewAsType(source, R.id.fcl_recycel, "field 'fcl_recycel'", RecyclerView.class);
    target.fcl_loading = Utils.findRequiredViewAsType(source, R.id.fcl_loading, "field 'fcl_loading'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TeacherDynamicFragment.ViewHolder target = this.target;
    // unbind can run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fcl_recycel = null;
    target.fcl_loading = null;
  }
}
