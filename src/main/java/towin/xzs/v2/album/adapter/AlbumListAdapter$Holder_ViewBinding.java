/*
 * Fills the four image fields of an AlbumListAdapter.Holder from its row view and clears them in
 * unbind. Optional lookups are used because the same Holder serves both the media layout and the
 * camera layout. Any id absent from the inflated layout therefore leaves its field null instead of
 * failing.
 */
package towin.xzs.v2.album.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class AlbumListAdapter$Holder_ViewBinding implements Unbinder {
  private AlbumListAdapter.Holder target;

  @UiThread
  public AlbumListAdapter$Holder_ViewBinding(AlbumListAdapter.Holder target, View source) {
    this.target = target;

    target.albi4_camera = Utils.findOptionalViewAsType(source, R.id.albi4_camera, "field 'albi4_camera'", ImageView.class);
    target.albi4_img = Utils.findOptionalViewAsType(source, R.id.albi4_img, "field 'albi4_img'", ImageView.class);
    target.albi4_v_play = Utils.findOptionalViewAsType(source, R.id.albi4_v_play, "field 'albi4_v_play'", ImageView.class);
    target.albi4_v_select = Utils.findOptionalViewAsType(source, R.id.albi4_v_select, "field 'albi4_v_select'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumListAdapter.Holder target = this.target;
    // Unbinding twice throws, since the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.albi4_camera = null;
    target.albi4_img = null;
    target.albi4_v_play = null;
    target.albi4_v_select = null;
  }
}
