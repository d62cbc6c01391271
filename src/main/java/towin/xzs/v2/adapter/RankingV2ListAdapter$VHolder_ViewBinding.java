/*
 * Binds the V2 ranking row's views into a RankingV2ListAdapter.VHolder and clears them on unbind.
 * Only num is required; head, name, source, time and billIcon may be missing from the layout and
 * are then left null. unbind clears the target first, so calling it a second time throws.
 */
package towin.xzs.v2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import towin.xzs.v2.R;

public class RankingV2ListAdapter$VHolder_ViewBinding implements Unbinder {
  private RankingV2ListAdapter.VHolder target;

  @UiThread
  public RankingV2ListAdapter$VHolder_ViewBinding(RankingV2ListAdapter.VHolder target,
      View source) {
    this.target = target;

    // Throws with a message naming field 'num' when the view is missing or is not a TextView.
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    // Each optional lookup yields null when the id is not found in this row.
    target.head = Utils.findOptionalViewAsType(source, R.id.head, "field 'head'", RoundedImageView.class);
    target.name = Utils.findOptionalViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.source = Utils.findOptionalViewAsType(source, R.id.source, "field 'source'", TextView.class);
    target.time = Utils.findOptionalViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.billIcon = Utils.findOptionalViewAsType(source, R.id.billIcon, "field 'billIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingV2ListAdapter.VHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.num = null;
    target.head = null;
    target.name = null;
    target.source = null;
    target.time = null;
    target.billIcon = null;
  }
}
