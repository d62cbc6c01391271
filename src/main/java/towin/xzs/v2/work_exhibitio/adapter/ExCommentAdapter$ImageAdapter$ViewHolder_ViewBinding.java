/*
 * Fills and clears the two view fields of an image-grid cell holder. Unlike the comment-row
 * binders, these lookups are required: a missing id or a view of the wrong type throws at bind
 * time instead of leaving a null field. unbind may run once, and a second call throws.
 */
package towin.xzs.v2.work_exhibitio.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import towin.xzs.v2.R;

public class ExCommentAdapter$ImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExCommentAdapter.ImageAdapter.ViewHolder target;

  public ExCommentAdapter$ImageAdapter$ViewHolder_ViewBinding(
      ExCommentAdapter.ImageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.i4t3l_img = Utils.findRequiredViewAsType(source, R.id.i4t3l_img, "field 'i4t3l_img'", RoundedImageView.class);
    target.i4t3l_play = Utils.findRequiredViewAsType(source, R.id.i4t3l_play, "field 'i4t3l_play'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExCommentAdapter.ImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.i4t3l_img = null;
    target.i4t3l_play = null;
  }
}
