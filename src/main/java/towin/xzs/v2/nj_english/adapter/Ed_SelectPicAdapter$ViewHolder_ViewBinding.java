/*
 * Binds Ed_SelectPicAdapter.ViewHolder to an inflated grid cell. The constructor looks up five
 * views by id and assigns them to the holder's fields, failing if any is missing or of the wrong
 * type. unbind clears those fields and drops the target reference.
 */
package towin.xzs.v2.nj_english.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class Ed_SelectPicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Ed_SelectPicAdapter.ViewHolder target;

  public Ed_SelectPicAdapter$ViewHolder_ViewBinding(Ed_SelectPicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.edg_body = Utils.findRequiredViewAsType(source, R.id.edg_body, "field 'edg_body'", RelativeLayout.class);
    target.edg_img = Utils.findRequiredViewAsType(source, R.id.edg_img, "field 'edg_img'", ImageView.class);
    target.edg_right = Utils.findRequiredViewAsType(source, R.id.edg_right, "field 'edg_right'", ImageView.class);
    target.edg_error = Utils.findRequiredViewAsType(source, R.id.edg_error, "field 'edg_error'", ImageView.class);
    target.edg_round = Utils.findRequiredViewAsType(source, R.id.edg_round, "field 'edg_round'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ed_SelectPicAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edg_body = null;
    target.edg_img = null;
    target.edg_right = null;
    target.edg_error = null;
    target.edg_round = null;
  }
}
