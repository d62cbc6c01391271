/*
 * Binds the ten views of a StudentListAdapter row holder: the clickable body, avatar, arrow, name,
 * two text lines, the two barcode images, the edit area and the detail panel. Each lookup is
 * required and type-checked, so the row layout must contain every id with a matching view class.
 * unbind resets all ten fields and, like the other bindings, can run only once.
 */
package towin.xzs.v2.student_pass.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CircleImageView;

public class StudentListAdapter$Holder_ViewBinding implements Unbinder {
  private StudentListAdapter.Holder target;

  public StudentListAdapter$Holder_ViewBinding(StudentListAdapter.Holder target, View source) {
    this.target = target;

    target.ip_body = Utils.findRequiredViewAsType(source, R.id.ip_body, "field 'ip_body'", LinearLayout.class);
    // In the layout, ip_img must be the app's CircleImageView, not a plain ImageView, or the type
    // check fails.
    target.ip_img = Utils.findRequiredViewAsType(source, R.id.ip_img, "field 'ip_img'", CircleImageView.class);
    target.ip_arrow = Utils.findRequiredViewAsType(source, R.id.ip_arrow, "field 'ip_arrow'", ImageView.class);
    target.ip_name = Utils.findRequiredViewAsType(source, R.id.ip_name, "field 'ip_name'", TextView.class);
    target.ip_content = Utils.findRequiredViewAsType(source, R.id.ip_content, "field 'ip_content'", TextView.class);
    target.ip_no = Utils.findRequiredViewAsType(source, R.id.ip_no, "field 'ip_no'", TextView.class);
    target.ip_lin_qr = Utils.findRequiredViewAsType(source, R.id.ip_lin_qr, "field 'ip_lin_qr'", ImageView.class);
    target.ip_qr = Utils.findRequiredViewAsType(source, R.id.ip_qr, "field 'ip_qr'", ImageView.class);
    target.ip_edit = Utils.findRequiredViewAsType(source, R.id.ip_edit, "field 'ip_edit'", RelativeLayout.class);
    target.ip_detial = Utils.findRequiredViewAsType(source, R.id.ip_detial, "field 'ip_detial'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StudentListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means any unbind after this one throws instead of repeating.
    this.target = null;

    target.ip_body = null;
    target.ip_img = null;
    target.ip_arrow = null;
    target.ip_name = null;
    target.ip_content = null;
    target.ip_no = null;
    target.ip_lin_qr = null;
    target.ip_qr = null;
    target.ip_edit = null;
    target.ip_detial = null;
  }
}
