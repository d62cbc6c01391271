/*
 * Binds the three views of ImageOnlyActivity with ButterKnife. The constructor finds aio_img,
 * aio_more and back by id under a source view, checks their types and assigns them to the
 * activity's fields. unbind() clears those fields and the stored target.
 */
package towin.xzs.v2.match;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.watch.PhotoView;

public class ImageOnlyActivity_ViewBinding implements Unbinder {
  private ImageOnlyActivity target;

  public ImageOnlyActivity_ViewBinding(ImageOnlyActivity target) {
    // The window's decor view is used as the root, so any id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public ImageOnlyActivity_ViewBinding(ImageOnlyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, so the
    // layout must contain all three views.
    target.aio_img = Utils.findRequiredViewAsType(source, R.id.aio_img, "field 'aio_img'", PhotoView.class);
    target.aio_more = Utils.findRequiredViewAsType(source, R.id.aio_more, "field 'aio_more'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageOnlyActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aio_img = null;
    target.aio_more = null;
    target.back = null;
  }
}
