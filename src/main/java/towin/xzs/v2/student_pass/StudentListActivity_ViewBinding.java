/*
 * Generated ButterKnife binder that finds the four views of StudentListActivity by id, each
 * required and cast to its field type, and clears them on unbind.
 */
package towin.xzs.v2.student_pass;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.TitleView;

public class StudentListActivity_ViewBinding implements Unbinder {
  private StudentListActivity target;

  public StudentListActivity_ViewBinding(StudentListActivity target) {
    // Searches the activity window's decor view when no root is passed.
    this(target, target.getWindow().getDecorView());
  }

  public StudentListActivity_ViewBinding(StudentListActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.empty_body = Utils.findRequiredViewAsType(source, R.id.empty_body, "field 'empty_body'", LinearLayout.class);
    target.ps_swip = Utils.findRequiredViewAsType(source, R.id.ps_swip, "field 'ps_swip'", SwipeRefreshLayout.class);
    target.ps_list = Utils.findRequiredViewAsType(source, R.id.ps_list, "field 'ps_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StudentListActivity target = this.target;
    // Throws on a second unbind, so each binder can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, and the adapter reachable through the list, from the
    // activity.
    target.titleView = null;
    target.empty_body = null;
    target.ps_swip = null;
    target.ps_list = null;
  }
}
