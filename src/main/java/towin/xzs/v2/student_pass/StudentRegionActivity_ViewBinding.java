/*
 * Binds the activity's view fields. The constructor finds each field's view by resource id under
 * the given root and casts it to the field's type, and unbind sets every field back to null. The
 * single-argument constructor uses the window's decor view as the root.
 */
package towin.xzs.v2.student_pass;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.LetterIndexView;

public class StudentRegionActivity_ViewBinding implements Unbinder {
  private StudentRegionActivity target;

  @UiThread
  public StudentRegionActivity_ViewBinding(StudentRegionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentRegionActivity_ViewBinding(StudentRegionActivity target, View source) {
    this.target = target;

    // The quoted field description is used in the error raised when the id is missing or its view
    // has another type.
    target.psa_back = Utils.findRequiredViewAsType(source, R.id.psa_back, "field 'psa_back'", ImageView.class);
    target.pae_location = Utils.findRequiredViewAsType(source, R.id.pae_location, "field 'pae_location'", TextView.class);
    target.pae_list = Utils.findRequiredViewAsType(source, R.id.pae_list, "field 'pae_list'", RecyclerView.class);
    target.pae_letter = Utils.findRequiredViewAsType(source, R.id.pae_letter, "field 'pae_letter'", LetterIndexView.class);
    target.pae_pro = Utils.findRequiredViewAsType(source, R.id.pae_pro, "field 'pae_pro'", TextView.class);
    target.pae_city = Utils.findRequiredViewAsType(source, R.id.pae_city, "field 'pae_city'", TextView.class);
    target.pae_xian = Utils.findRequiredViewAsType(source, R.id.pae_xian, "field 'pae_xian'", TextView.class);
  }

  /**
   * A second call throws, because target is cleared on the first call, so the bindings are
   * released only once.
   */
  @Override
  @CallSuper
  public void unbind() {
    StudentRegionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psa_back = null;
    target.pae_location = null;
    target.pae_list = null;
    target.pae_letter = null;
    target.pae_pro = null;
    target.pae_city = null;
    target.pae_xian = null;
  }
}
