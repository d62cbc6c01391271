/*
 * Generated ButterKnife binder for StudentPhoneEdit. It looks up the same four view ids as the
 * name editor, each required and cast to its field type, and nulls them on unbind.
 */
package towin.xzs.v2.student_pass;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class StudentPhoneEdit_ViewBinding implements Unbinder {
  private StudentPhoneEdit target;

  public StudentPhoneEdit_ViewBinding(StudentPhoneEdit target) {
    // Falls back to the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public StudentPhoneEdit_ViewBinding(StudentPhoneEdit target, View source) {
    this.target = target;

    // Throws, naming the field, if the view is missing or of another type.
    target.psne_back = Utils.findRequiredViewAsType(source, R.id.psne_back, "field 'psne_back'", ImageView.class);
    target.psne_comit = Utils.findRequiredViewAsType(source, R.id.psne_comit, "field 'psne_comit'", TextView.class);
    target.psne_edit = Utils.findRequiredViewAsType(source, R.id.psne_edit, "field 'psne_edit'", EditText.class);
    target.psne_clean = Utils.findRequiredViewAsType(source, R.id.psne_clean, "field 'psne_clean'", ImageView.class);
  }

  @Override
  public void unbind() {
    StudentPhoneEdit target = this.target;
    // A second unbind throws, so each binder may be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psne_back = null;
    target.psne_comit = null;
    target.psne_edit = null;
    target.psne_clean = null;
  }
}
