/*
 * Finds the activity's RecyclerView under the root view, leaving the field null if the id is
 * absent, and clears it in unbind, which throws IllegalStateException once the bindings are
 * already cleared.
 */
package towin.xzs.v2.main.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(HelpActivity target, View source) {
    this.target = target;

    target.helpList = Utils.findOptionalViewAsType(source, R.id.helpList, "field 'helpList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.helpList = null;
  }
}
