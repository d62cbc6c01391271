/*
 * Fills the four view fields of VideoLandPlayActivity from its layout and clears them again on
 * unbind.
 */
package towin.xzs.v2.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.liteav.demo.play.SuperPlayerViewLand;

import towin.xzs.v2.R;

public class VideoLandPlayActivity_ViewBinding implements Unbinder {
    private VideoLandPlayActivity target;

    /**
     * Looks views up in the window's decor view, so it works only after the activity has set its
     * content view.
     */
    public VideoLandPlayActivity_ViewBinding(VideoLandPlayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoLandPlayActivity_ViewBinding(VideoLandPlayActivity target, View source) {
        this.target = target;

        // These are required lookups: a missing view, or one of the wrong type, throws at bind
        // time. After binding, the activity can therefore use these fields without null checks.
        target.l2p_back = Utils.findRequiredViewAsType(source, R.id.l2p_back, "field 'l2p_back'", ImageView.class);
        target.player_view = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'player_view'", SuperPlayerViewLand.class);
        target.l2p_loading = Utils.findRequiredViewAsType(source, R.id.l2p_loading, "field 'l2p_loading'", RelativeLayout.class);
        target.l2p_img = Utils.findRequiredViewAsType(source, R.id.l2p_img, "field 'l2p_img'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw instead of repeating the work.
        VideoLandPlayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.l2p_back = null;
        target.player_view = null;
        target.l2p_loading = null;
        target.l2p_img = null;

    }
}
