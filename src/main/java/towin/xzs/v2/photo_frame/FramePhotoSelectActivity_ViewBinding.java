/*
 * Binds the activity's three ImageView fields to their layout views by id and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, while the two-argument
 * one searches the given source view. findRequiredViewAsType throws when a view is missing or has
 * another type.
 */
package towin.xzs.v2.photo_frame;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class FramePhotoSelectActivity_ViewBinding implements Unbinder {
  private FramePhotoSelectActivity target;

  @UiThread
  public FramePhotoSelectActivity_ViewBinding(FramePhotoSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FramePhotoSelectActivity_ViewBinding(FramePhotoSelectActivity target, View source) {
    this.target = target;

    target.fpm_bg = Utils.findRequiredViewAsType(source, R.id.fpm_bg, "field 'fpm_bg'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.fpm_add = Utils.findRequiredViewAsType(source, R.id.fpm_add, "field 'fpm_add'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FramePhotoSelectActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fpm_bg = null;
    target.back = null;
    target.fpm_add = null;
  }
}
