/*
 * Finds the activity's RecyclerView and back ImageView by id and assigns them to its fields,
 * failing if either view is absent; unbind clears those fields once.
 */
package towin.xzs.v2.my_works;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class MyWorksImageListAcitivity_ViewBinding implements Unbinder {
  private MyWorksImageListAcitivity target;

  public MyWorksImageListAcitivity_ViewBinding(MyWorksImageListAcitivity target) {
    // Uses the activity window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MyWorksImageListAcitivity_ViewBinding(MyWorksImageListAcitivity target, View source) {
    this.target = target;

    target.recycle_list = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'recycle_list'", RecyclerView.class);
    target.mwi_back = Utils.findRequiredViewAsType(source, R.id.mwi_back, "field 'mwi_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyWorksImageListAcitivity target = this.target;
    // A second unbind throws, because the first one nulls the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_list = null;
    target.mwi_back = null;
  }
}
