/*
 * Binds the title text and the inner list of a CoursePlayAdapter.Holder by id. Both lookups are
 * optional, so a missing id leaves that field null rather than throwing. unbind() nulls both
 * fields and throws IllegalStateException if it is called again.
 */
package towin.xzs.v2.course.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.MyListView;

public class CoursePlayAdapter$Holder_ViewBinding implements Unbinder {
  private CoursePlayAdapter.Holder target;

  public CoursePlayAdapter$Holder_ViewBinding(CoursePlayAdapter.Holder target, View source) {
    this.target = target;

    target.i4ct_title = Utils.findOptionalViewAsType(source, R.id.i4ct_title, "field 'i4ct_title'", TextView.class);
    target.i4ct_list = Utils.findOptionalViewAsType(source, R.id.i4ct_list, "field 'i4ct_list'", MyListView.class);
  }

  @Override
  public void unbind() {
    CoursePlayAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.i4ct_title = null;
    target.i4ct_list = null;
  }
}
