/*
 * Wires the views of StudentSchoolActivity's layout into its fields and clears them again, in the
 * ButterKnife binding style. The one-argument constructor uses the activity window's decor view as
 * the lookup root and passes it to the two-argument constructor. unbind nulls the same six fields
 * and can run only once per binding.
 */
package towin.xzs.v2.student_pass;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class StudentSchoolActivity_ViewBinding implements Unbinder {
  private StudentSchoolActivity target;

  public StudentSchoolActivity_ViewBinding(StudentSchoolActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set when
    // this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public StudentSchoolActivity_ViewBinding(StudentSchoolActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is missing from source or the view is not
    // of the given class. The quoted string names the field in that error.
    target.psse_back = Utils.findRequiredViewAsType(source, R.id.psse_back, "field 'psse_back'", ImageView.class);
    target.psse_search = Utils.findRequiredViewAsType(source, R.id.psse_search, "field 'psse_search'", RelativeLayout.class);
    target.empty_body = Utils.findRequiredViewAsType(source, R.id.empty_body, "field 'empty_body'", LinearLayout.class);
    target.psse_edit = Utils.findRequiredViewAsType(source, R.id.psse_edit, "field 'psse_edit'", EditText.class);
    target.psse_clean = Utils.findRequiredViewAsType(source, R.id.psse_clean, "field 'psse_clean'", ImageView.class);
    target.psse_list = Utils.findRequiredViewAsType(source, R.id.psse_list, "field 'psse_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StudentSchoolActivity target = this.target;
    // A second unbind finds target already null and throws here, so each binding can be cleared
    // only once.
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
