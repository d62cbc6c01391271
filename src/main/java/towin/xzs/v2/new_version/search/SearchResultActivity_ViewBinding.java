/*
 * Binds the back button of SearchResultActivity from a root view and clears it on unbind.
 */
package towin.xzs.v2.new_version.search;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks an ImageView with this id.
    target.anmpl_back = Utils.findRequiredViewAsType(source, R.id.anmpl_back, "field 'anmpl_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    // Calling unbind twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anmpl_back = null;
  }
}
