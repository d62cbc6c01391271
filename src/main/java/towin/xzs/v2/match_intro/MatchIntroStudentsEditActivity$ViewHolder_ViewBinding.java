/*
 * Looks up the nine student-form views by resource id inside a given root view and stores them on
 * a ViewHolder. It also clears those same fields again when unbound. The constructor does all the
 * lookups, and unbind may follow exactly once.
 */
package towin.xzs.v2.match_intro;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class MatchIntroStudentsEditActivity$ViewHolder_ViewBinding implements Unbinder {
  private MatchIntroStudentsEditActivity.ViewHolder target;

  public MatchIntroStudentsEditActivity$ViewHolder_ViewBinding(
      MatchIntroStudentsEditActivity.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name is what that error message reports.
    target.mie_a1 = Utils.findRequiredViewAsType(source, R.id.mie_a1, "field 'mie_a1'", ImageView.class);
    target.mie_area = Utils.findRequiredViewAsType(source, R.id.mie_area, "field 'mie_area'", TextView.class);
    target.mie_school = Utils.findRequiredViewAsType(source, R.id.mie_school, "field 'mie_school'", TextView.class);
    target.mie_class = Utils.findRequiredViewAsType(source, R.id.mie_class, "field 'mie_class'", TextView.class);
    target.mie_name_edit = Utils.findRequiredViewAsType(source, R.id.mie_name_edit, "field 'mie_name_edit'", EditText.class);
    target.mie_teacher_edit = Utils.findRequiredViewAsType(source, R.id.mie_teacher_edit, "field 'mie_teacher_edit'", EditText.class);
    target.misi_body = Utils.findRequiredViewAsType(source, R.id.misi_body, "field 'misi_body'", LinearLayout.class);
    target.mtc_body = Utils.findRequiredViewAsType(source, R.id.mtc_body, "field 'mtc_body'", RelativeLayout.class);
    target.mie_lab = Utils.findRequiredViewAsType(source, R.id.mie_lab, "field 'mie_lab'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchIntroStudentsEditActivity.ViewHolder target = this.target;
    // A second unbind fails loudly here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mie_a1 = null;
    target.mie_area = null;
    target.mie_school = null;
    target.mie_class = null;
    target.mie_name_edit = null;
    target.mie_teacher_edit = null;
    target.misi_body = null;
    target.mtc_body = null;
    target.mie_lab = null;
  }
}
