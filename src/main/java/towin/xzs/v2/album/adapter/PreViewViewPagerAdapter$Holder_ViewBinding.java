/*
 * Sets the single PhotoView field of a PreViewViewPagerAdapter.Holder from its page view with a
 * required lookup, so a layout lacking albi4_photo fails at construction. unbind nulls the field
 * again.
 */
package towin.xzs.v2.album.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.watch.PhotoView;

public class PreViewViewPagerAdapter$Holder_ViewBinding implements Unbinder {
  private PreViewViewPagerAdapter.Holder target;

  @UiThread
  public PreViewViewPagerAdapter$Holder_ViewBinding(PreViewViewPagerAdapter.Holder target,
      View source) {
    this.target = target;

    target.albi4_photo = Utils.findRequiredViewAsType(source, R.id.albi4_photo, "field 'albi4_photo'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreViewViewPagerAdapter.Holder target = this.target;
    // A repeated unbind throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.albi4_photo = null;
  }
}
