/*
 * Generated ButterKnife binder that fills the view fields of StudentEditActivity from a root view
 * and clears them again. The two-argument constructor looks up each of the sixteen views by id and
 * casts it to the field's type. unbind nulls every field, detaches from the activity, and may run
 * once per binder.
 */
package towin.xzs.v2.student_pass;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.View.TitleView;

public class StudentEditActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binder as spent.
   */
  private StudentEditActivity target;

  public StudentEditActivity_ViewBinding(StudentEditActivity target) {
    // When no root view is passed, the activity window's decor view is searched, so every id must
    // exist somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public StudentEditActivity_ViewBinding(StudentEditActivity target, View source) {
    this.target = target;

    // Each lookup is required. A missing view, or one of another type, stops binding with an
    // exception whose message names the field from the quoted string, rather than leaving the
    // field null.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.pse_img = Utils.findRequiredViewAsType(source, R.id.pse_img, "field 'pse_img'", CircleImageView.class);
    target.pse_img_body = Utils.findRequiredViewAsType(source, R.id.pse_img_body, "field 'pse_img_body'", RelativeLayout.class);
    target.pse_name = Utils.findRequiredViewAsType(source, R.id.pse_name, "field 'pse_name'", TextView.class);
    target.pse_name_body = Utils.findRequiredViewAsType(source, R.id.pse_name_body, "field 'pse_name_body'", RelativeLayout.class);
    target.pse_sex = Utils.findRequiredViewAsType(source, R.id.pse_sex, "field 'pse_sex'", TextView.class);
    target.pse_sex_body = Utils.findRequiredViewAsType(source, R.id.pse_sex_body, "field 'pse_sex_body'", RelativeLayout.class);
    target.pse_are = Utils.findRequiredViewAsType(source, R.id.pse_are, "field 'pse_are'", TextView.class);
    target.pse_are_body = Utils.findRequiredViewAsType(source, R.id.pse_are_body, "field 'pse_are_body'", RelativeLayout.class);
    target.pse_school = Utils.findRequiredViewAsType(source, R.id.pse_school, "field 'pse_school'", TextView.class);
    target.pse_school_body = Utils.findRequiredViewAsType(source, R.id.pse_school_body, "field 'pse_school_body'", RelativeLayout.class);
    target.pse_class = Utils.findRequiredViewAsType(source, R.id.pse_class, "field 'pse_class'", TextView.class);
    target.pse_class_body = Utils.findRequiredViewAsType(source, R.id.pse_class_body, "field 'pse_class_body'", RelativeLayout.class);
    target.pse_phone_body = Utils.findRequiredViewAsType(source, R.id.pse_phone_body, "field 'pse_phone_body'", RelativeLayout.class);
    target.pse_phone = Utils.findRequiredViewAsType(source, R.id.pse_phone, "field 'pse_phone'", TextView.class);
    target.pse_comit = Utils.findRequiredViewAsType(source, R.id.pse_comit, "field 'pse_comit'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local first means the fields below can still be reached after this.target is
    // cleared.
    StudentEditActivity target = this.target;
    // A second call throws, so each binder must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected even if the activity object lives on.
    target.titleView = null;
    target.pse_img = null;
    target.pse_img_body = null;
    target.pse_name = null;
    target.pse_name_body = null;
    target.pse_sex = null;
    target.pse_sex_body = null;
    target.pse_are = null;
    target.pse_are_body = null;
    target.pse_school = null;
    target.pse_school_body = null;
    target.pse_class = null;
    target.pse_class_body = null;
    target.pse_phone_body = null;
    target.pse_phone = null;
    target.pse_comit = null;
  }
}
