/*
 * Binds the image view and the play-icon view of one grid cell in
 * DetialCommentAdapter.ImageAdapter, and clears both fields on unbind. It uses required lookups,
 * which throw when the cell layout lacks either id.
 */
package towin.xzs.v2.new_version.detial.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class DetialCommentAdapter$ImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DetialCommentAdapter.ImageAdapter.ViewHolder target;

  public DetialCommentAdapter$ImageAdapter$ViewHolder_ViewBinding(
      DetialCommentAdapter.ImageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.i4t3l_img = Utils.findRequiredViewAsType(source, R.id.i4t3l_img, "field 'i4t3l_img'", ImageView.class);
    target.i4t3l_play = Utils.findRequiredViewAsType(source, R.id.i4t3l_play, "field 'i4t3l_play'", ImageView.class);
  }

  @Override
  public void unbind() {
    DetialCommentAdapter.ImageAdapter.ViewHolder target = this.target;
    // As with the comment-row binding, a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.i4t3l_img = null;
    target.i4t3l_play = null;
  }
}
