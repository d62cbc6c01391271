/*
 * Binds three required views of a VideoPlayActivity into its fields when constructed and sets them
 * back to null on unbind. The binding keeps the target until unbind, and a second unbind throws
 * IllegalStateException.
 */
package towin.xzs.v2.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.liteav.demo.play.SuperPlayerViewNoCtrl;

import towin.xzs.v2.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
    this.target = target;

    // A required lookup throws, naming the field, if the id is absent or the view is not of the
    // given type.
    target.player_view = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'player_view'", SuperPlayerViewNoCtrl.class);
    target.l2p_loading = Utils.findRequiredViewAsType(source, R.id.l2p_loading, "field 'l2p_loading'", RelativeLayout.class);
    target.l2p_img = Utils.findRequiredViewAsType(source, R.id.l2p_img, "field 'l2p_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind call fail the check above.
    this.target = null;

    target.player_view = null;
    target.l2p_loading = null;
    target.l2p_img = null;
  }
}
