/*
 * Fills the seven view fields of one notice-message row holder from the row's root view, and nulls
 * them on unbind. The holder's own constructor runs this through ButterKnife, so the fields are
 * set before the adapter's convert reads them. Each lookup is required, so a row layout that lacks
 * one of these ids, or holds a view of another type, fails at bind time.
 */
package towin.xzs.v2.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CircleImageView;

public class NoticeMsgAdapter$Holder_ViewBinding implements Unbinder {
  private NoticeMsgAdapter.Holder target;

  @UiThread
  public NoticeMsgAdapter$Holder_ViewBinding(NoticeMsgAdapter.Holder target, View source) {
    this.target = target;

    target.i4nm_body = Utils.findRequiredViewAsType(source, R.id.i4nm_body, "field 'i4nm_body'", LinearLayout.class);
    target.i4nm_header = Utils.findRequiredViewAsType(source, R.id.i4nm_header, "field 'i4nm_header'", CircleImageView.class);
    target.i4nm_img = Utils.findRequiredViewAsType(source, R.id.i4nm_img, "field 'i4nm_img'", RoundedImageView.class);
    target.i4nm_name = Utils.findRequiredViewAsType(source, R.id.i4nm_name, "field 'i4nm_name'", TextView.class);
    target.i4tlc_lab_img = Utils.findRequiredViewAsType(source, R.id.i4tlc_lab_img, "field 'i4tlc_lab_img'", ImageView.class);
    target.i4nm_content = Utils.findRequiredViewAsType(source, R.id.i4nm_content, "field 'i4nm_content'", TextView.class);
    target.i4nm_time = Utils.findRequiredViewAsType(source, R.id.i4nm_time, "field 'i4nm_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeMsgAdapter.Holder target = this.target;
    // Unbind works once per binding; target is cleared first, so a repeat call throws rather than
    // nulling the holder's views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.i4nm_body = null;
    target.i4nm_header = null;
    target.i4nm_img = null;
    target.i4nm_name = null;
    target.i4tlc_lab_img = null;
    target.i4nm_content = null;
    target.i4nm_time = null;
  }
}
