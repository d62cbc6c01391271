/*
 * Binds the single name TextView of a SchoolListAdapter row holder from the row view and clears it
 * on unbind, which throws if called a second time.
 */
package towin.xzs.v2.student_pass.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class SchoolListAdapter$Holder_ViewBinding implements Unbinder {
  private SchoolListAdapter.Holder target;

  public SchoolListAdapter$Holder_ViewBinding(SchoolListAdapter.Holder target, View source) {
    this.target = target;

    // The lookup is required, so a row layout without i4r_text fails at binding time instead of
    // leaving the field null.
    target.i4r_text = Utils.findRequiredViewAsType(source, R.id.i4r_text, "field 'i4r_text'", TextView.class);
  }

  @Override
  public void unbind() {
    SchoolListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.i4r_text = null;
  }
}
