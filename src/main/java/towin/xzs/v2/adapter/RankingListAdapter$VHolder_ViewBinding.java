/*
 * Binds the ranking row's views into a RankingListAdapter.VHolder and clears them again on unbind.
 * The constructor looks up each view in the row; only num must exist, while the other five may be
 * absent and are then left null. unbind may run only once, because a second call finds target
 * already cleared and throws.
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

public class RankingListAdapter$VHolder_ViewBinding implements Unbinder {
  private RankingListAdapter.VHolder target;

  @UiThread
  public RankingListAdapter$VHolder_ViewBinding(RankingListAdapter.VHolder target, View source) {
    this.target = target;

    // Throws with a message naming field 'num' when the row lacks this view or it has another
    // type.
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    // Optional lookups leave the field null when the id is missing from the row.
    target.head = Utils.findOptionalViewAsType(source, R.id.head, "field 'head'", RoundedImageView.class);
    target.name = Utils.findOptionalViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.source = Utils.findOptionalViewAsType(source, R.id.source, "field 'source'", TextView.class);
    target.time = Utils.findOptionalViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.billIcon = Utils.findOptionalViewAsType(source, R.id.billIcon, "field 'billIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingListAdapter.VHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the check above.
    this.target = null;

    target.num = null;
    target.head = null;
    target.name = null;
    target.source = null;
    target.time = null;
    target.billIcon = null;
  }
}
