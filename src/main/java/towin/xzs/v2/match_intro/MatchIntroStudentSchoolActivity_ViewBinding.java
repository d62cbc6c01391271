/*
 * Looks up the school picker's six views by id under a root view, assigns them to the activity's
 * fields, and sets them back to null on unbind. The one-argument constructor searches the window's
 * decor view, so setContentView must run first.
 */
package towin.xzs.v2.match_intro;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class MatchIntroStudentSchoolActivity_ViewBinding implements Unbinder {
  private MatchIntroStudentSchoolActivity target;

  public MatchIntroStudentSchoolActivity_ViewBinding(MatchIntroStudentSchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MatchIntroStudentSchoolActivity_ViewBinding(MatchIntroStudentSchoolActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class, so no field is left
    // null.
    target.psse_back = Utils.findRequiredViewAsType(source, R.id.psse_back, "field 'psse_back'", ImageView.class);
    target.psse_search = Utils.findRequiredViewAsType(source, R.id.psse_search, "field 'psse_search'", RelativeLayout.class);
    target.empty_body = Utils.findRequiredViewAsType(source, R.id.empty_body, "field 'empty_body'", LinearLayout.class);
    target.psse_edit = Utils.findRequiredViewAsType(source, R.id.psse_edit, "field 'psse_edit'", EditText.class);
    target.psse_clean = Utils.findRequiredViewAsType(source, R.id.psse_clean, "field 'psse_clean'", ImageView.class);
    target.psse_list = Utils.findRequiredViewAsType(source, R.id.psse_list, "field 'psse_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MatchIntroStudentSchoolActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psse_back = null;
    target.psse_search = null;
    target.empty_body = null;
    target.psse_edit = null;
    target.psse_clean = null;
    target.psse_list = null;
  }
}
