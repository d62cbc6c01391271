/*
 * Binds the two views of one media grid cell, the rounded thumbnail and the play icon, into an
 * ImageAdapter.ViewHolder, and releases them on unbind.
 */
package towin.xzs.v2.teacher_dianping.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import towin.xzs.v2.R;

public class DianpingOpusListAdapter$ImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DianpingOpusListAdapter.ImageAdapter.ViewHolder target;

  public DianpingOpusListAdapter$ImageAdapter$ViewHolder_ViewBinding(DianpingOpusListAdapter.ImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.i4t3l_img = Utils.findRequiredViewAsType(source, R.id.i4t3l_img, "field 'i4t3l_img'", RoundedImageView.class);
    target.i4t3l_play = Utils.findRequiredViewAsType(source, R.id.i4t3l_play, "field 'i4t3l_play'", ImageView.class);
  }

  @Override
  public void unbind() {
    DianpingOpusListAdapter.ImageAdapter.ViewHolder target = this.target;
    // Clearing twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.i4t3l_img = null;
    target.i4t3l_play = null;
  }
}
