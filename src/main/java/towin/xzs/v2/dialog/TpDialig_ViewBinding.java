/*
 * Binds TpDialig's RecyclerView from the dialog's decor view and nulls it on unbind.
 */
package towin.xzs.v2.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class TpDialig_ViewBinding implements Unbinder {
  private TpDialig target;

  public TpDialig_ViewBinding(TpDialig target) {
    // Reads the dialog's window, so content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TpDialig_ViewBinding(TpDialig target, View source) {
    this.target = target;

    // Optional: a missing view leaves recycleList null instead of throwing.
    target.recycleList = Utils.findOptionalViewAsType(source, R.id.recycleList, "field 'recycleList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TpDialig target = this.target;
    // A second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleList = null;
  }
}
