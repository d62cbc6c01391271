/*
 * Binds the four views of a BaseViewpagerAdapter.Holder by id from the item view, and unbind
 * clears those fields again. Every lookup is optional, so an id missing from the inflated layout
 * leaves its field null instead of throwing, which lets one holder class serve item layouts that
 * lack some of the ids. unbind is allowed once per binding.
 */
package towin.xzs.v2.new_version.home.top;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.liteav.demo.play.SuperPlayerViewV2;

import towin.xzs.v2.R;

public class BaseViewpagerAdapter$Holder_ViewBinding implements Unbinder {
  private BaseViewpagerAdapter.Holder target;

  @UiThread
  public BaseViewpagerAdapter$Holder_ViewBinding(BaseViewpagerAdapter.Holder target, View source) {
    this.target = target;

    target.in4vb_bd = Utils.findOptionalViewAsType(source, R.id.in4vb_bd, "field 'in4vb_bd'", FrameLayout.class);
    target.in4vb_img = Utils.findOptionalViewAsType(source, R.id.in4vb_img, "field 'in4vb_img'", ImageView.class);
    target.in4vb_video_img = Utils.findOptionalViewAsType(source, R.id.in4vb_video_img, "field 'in4vb_video_img'", ImageView.class);
    target.in4vb_video_view = Utils.findOptionalViewAsType(source, R.id.in4vb_video_view, "field 'in4vb_video_view'", SuperPlayerViewV2.class);
  }

  @Override
  public void unbind() {
    BaseViewpagerAdapter.Holder target = this.target;
    // A second unbind finds target already null and throws, so each binding object must be unbound
    // at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.in4vb_bd = null;
    target.in4vb_img = null;
    target.in4vb_video_img = null;
    target.in4vb_video_view = null;
  }
}
