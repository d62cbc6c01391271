/*
 * Connects the two views of a NewHomeTabStripFragment.Holder and later releases them. The
 * constructor looks up iht_txt and iht_new by id in the source view. Both lookups are required, so
 * ButterKnife throws if either id is missing or has another type. unbind clears the fields and
 * works once only.
 */
package towin.xzs.v2.main.home.newview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class NewHomeTabStripFragment$Holder_ViewBinding implements Unbinder {
  private NewHomeTabStripFragment.Holder target;

  @UiThread
  public NewHomeTabStripFragment$Holder_ViewBinding(NewHomeTabStripFragment.Holder target,
      View source) {
    this.target = target;

    target.iht_txt = Utils.findRequiredViewAsType(source, R.id.iht_txt, "field 'iht_txt'", TextView.class);
    target.iht_new = Utils.findRequiredViewAsType(source, R.id.iht_new, "field 'iht_new'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomeTabStripFragment.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iht_txt = null;
    target.iht_new = null;
  }
}
