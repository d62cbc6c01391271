/*
 * The ButterKnife binding for BillActivity. It finds four views by id under the window's decor
 * view and stores them in the activity's fields; unbind nulls them again.
 */
package towin.xzs.v2.signup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoFrameLayout;

import towin.xzs.v2.R;
import towin.xzs.v2.View.TitleView;

public class BillActivity_ViewBinding implements Unbinder {
  private BillActivity target;

  public BillActivity_ViewBinding(BillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BillActivity_ViewBinding(BillActivity target, View source) {
    this.target = target;

    // findOptionalViewAsType leaves the field null when the id is absent from the layout instead
    // of throwing. It still throws if the view has a different type.
    target.shareView = Utils.findOptionalViewAsType(source, R.id.shareView, "field 'shareView'", AutoFrameLayout.class);
    target.billImg = Utils.findOptionalViewAsType(source, R.id.billImg, "field 'billImg'", ImageView.class);
    target.titleView = Utils.findOptionalViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.nameText = Utils.findOptionalViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
  }

  @Override
  public void unbind() {
    BillActivity target = this.target;
    // target is cleared by the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareView = null;
    target.billImg = null;
    target.titleView = null;
    target.nameText = null;
  }
}
