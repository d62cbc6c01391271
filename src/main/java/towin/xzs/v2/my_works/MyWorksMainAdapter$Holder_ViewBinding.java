/*
 * Sets the thumbnail, pinned label, review-state and view-count views of a
 * MyWorksMainAdapter.Holder from a row view, which ButterKnife.bind in the Holder constructor
 * relies on. Each id must be present in the row layout with the given type, or binding fails with
 * an exception naming the field. unbind nulls all four fields and throws on a second call.
 */
package towin.xzs.v2.my_works;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class MyWorksMainAdapter$Holder_ViewBinding implements Unbinder {
  private MyWorksMainAdapter.Holder target;

  @UiThread
  public MyWorksMainAdapter$Holder_ViewBinding(MyWorksMainAdapter.Holder target, View source) {
    this.target = target;

    target.imwm_img_view = Utils.findRequiredViewAsType(source, R.id.imwm_img_view, "field 'imwm_img_view'", ImageView.class);
    target.imwm_top = Utils.findRequiredViewAsType(source, R.id.imwm_top, "field 'imwm_top'", TextView.class);
    target.imwm_img_state = Utils.findRequiredViewAsType(source, R.id.imwm_img_state, "field 'imwm_img_state'", TextView.class);
    target.imwm_img_count = Utils.findRequiredViewAsType(source, R.id.imwm_img_count, "field 'imwm_img_count'", TextView.class);
  }

  @Override
  public void unbind() {
    MyWorksMainAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imwm_img_view = null;
    target.imwm_top = null;
    target.imwm_img_state = null;
    target.imwm_img_count = null;
  }
}
