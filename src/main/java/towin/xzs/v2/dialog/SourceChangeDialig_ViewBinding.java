/*
 * Binds the list view of SourceChangeDialig from its window's decor view and clears it on unbind.
 */
package towin.xzs.v2.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class SourceChangeDialig_ViewBinding implements Unbinder {
  private SourceChangeDialig target;

  public SourceChangeDialig_ViewBinding(SourceChangeDialig target) {
    // Needs the dialog's window, so it is created after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SourceChangeDialig_ViewBinding(SourceChangeDialig target, View source) {
    this.target = target;

    // The lookup is optional: a missing view leaves recycleList null instead of throwing.
    target.recycleList = Utils.findOptionalViewAsType(source, R.id.recycleList, "field 'recycleList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SourceChangeDialig target = this.target;
    // A second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleList = null;
  }
}
