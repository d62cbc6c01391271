/*
 * Connects the view fields of Ed_SignUpActivity to the views in its layout and later clears them.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * any given root. Each lookup finds a view by id, casts it to the field's type and uses the quoted
 * field name in the error if the view is missing. unbind clears the stored target first and then
 * nulls every field, so a second call throws IllegalStateException.
 */
package towin.xzs.v2.nj_english;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CircleImageView;

public class Ed_SignUpActivity_ViewBinding implements Unbinder {
  private Ed_SignUpActivity target;

  public Ed_SignUpActivity_ViewBinding(Ed_SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Ed_SignUpActivity_ViewBinding(Ed_SignUpActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source with a matching view type, so any change
    // to the layout or to the field types must be made on both sides.
    target.ep_back = Utils.findRequiredViewAsType(source, R.id.ep_back, "field 'ep_back'", ImageView.class);
    target.eds_uimg = Utils.findRequiredViewAsType(source, R.id.eds_uimg, "field 'eds_uimg'", CircleImageView.class);
    target.eds_txt = Utils.findRequiredViewAsType(source, R.id.eds_txt, "field 'eds_txt'", TextView.class);
    target.eds_l2 = Utils.findRequiredViewAsType(source, R.id.eds_l2, "field 'eds_l2'", TextView.class);
    target.eds_student = Utils.findRequiredViewAsType(source, R.id.eds_student, "field 'eds_student'", TextView.class);
    target.eds_school = Utils.findRequiredViewAsType(source, R.id.eds_school, "field 'eds_school'", TextView.class);
    target.eds_class = Utils.findRequiredViewAsType(source, R.id.eds_class, "field 'eds_class'", TextView.class);
    target.eds_content1 = Utils.findRequiredViewAsType(source, R.id.eds_content1, "field 'eds_content1'", TextView.class);
    target.eds_content2 = Utils.findRequiredViewAsType(source, R.id.eds_content2, "field 'eds_content2'", TextView.class);
    target.eds_adr = Utils.findRequiredViewAsType(source, R.id.eds_adr, "field 'eds_adr'", RelativeLayout.class);
    target.eds_adr_name = Utils.findRequiredViewAsType(source, R.id.eds_adr_name, "field 'eds_adr_name'", EditText.class);
    target.eds_adr_phone = Utils.findRequiredViewAsType(source, R.id.eds_adr_phone, "field 'eds_adr_phone'", EditText.class);
    target.eds_adr_detial = Utils.findRequiredViewAsType(source, R.id.eds_adr_detial, "field 'eds_adr_detial'", EditText.class);
    target.eds_comit = Utils.findRequiredViewAsType(source, R.id.eds_comit, "field 'eds_comit'", TextView.class);
  }

  @Override
  public void unbind() {
    Ed_SignUpActivity target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ep_back = null;
    target.eds_uimg = null;
    target.eds_txt = null;
    target.eds_l2 = null;
    target.eds_student = null;
    target.eds_school = null;
    target.eds_class = null;
    target.eds_content1 = null;
    target.eds_content2 = null;
    target.eds_adr = null;
    target.eds_adr_name = null;
    target.eds_adr_phone = null;
    target.eds_adr_detial = null;
    target.eds_comit = null;
  }
}
