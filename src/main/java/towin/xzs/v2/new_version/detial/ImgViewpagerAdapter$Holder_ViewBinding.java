/*
 * Binds the background frame and the image view of an ImgViewpagerAdapter.Holder from a page view.
 * unbind clears both fields, and calling it a second time throws.
 */
package towin.xzs.v2.new_version.detial;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class ImgViewpagerAdapter$Holder_ViewBinding implements Unbinder {
  private ImgViewpagerAdapter.Holder target;

  @UiThread
  public ImgViewpagerAdapter$Holder_ViewBinding(ImgViewpagerAdapter.Holder target, View source) {
    this.target = target;

    // These lookups are optional: a missing id leaves the field null rather than throwing, unlike
    // a required binding.
    target.in4vb_bd = Utils.findOptionalViewAsType(source, R.id.in4vb_bd, "field 'in4vb_bd'", FrameLayout.class);
    target.in4vb_img = Utils.findOptionalViewAsType(source, R.id.in4vb_img, "field 'in4vb_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgViewpagerAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.in4vb_bd = null;
    target.in4vb_img = null;
  }
}
