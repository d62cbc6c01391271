/*
 * Sets the image, count and title views of a MyWorksListAdapter.Holder from a row view, which is
 * what ButterKnife.bind(this, view) in the Holder constructor relies on. Each id must exist in the
 * row layout with the stated type, or binding fails. unbind nulls the three fields and throws if
 * called twice.
 */
package towin.xzs.v2.my_works;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CircleImageView;

public class MyWorksListAdapter$Holder_ViewBinding implements Unbinder {
  private MyWorksListAdapter.Holder target;

  @UiThread
  public MyWorksListAdapter$Holder_ViewBinding(MyWorksListAdapter.Holder target, View source) {
    this.target = target;

    target.mw_img = Utils.findRequiredViewAsType(source, R.id.mw_img, "field 'mw_img'", CircleImageView.class);
    target.mw_number = Utils.findRequiredViewAsType(source, R.id.mw_number, "field 'mw_number'", TextView.class);
    target.mw_title = Utils.findRequiredViewAsType(source, R.id.mw_title, "field 'mw_title'", TextView.class);
  }

  @Override
  public void unbind() {
    MyWorksListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mw_img = null;
    target.mw_number = null;
    target.mw_title = null;
  }
}
