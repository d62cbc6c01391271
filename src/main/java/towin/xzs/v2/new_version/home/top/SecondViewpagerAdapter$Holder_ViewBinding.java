/*
 * Attaches the two views of a SecondViewpagerAdapter.Holder by id from the item view and detaches
 * them again. The constructor fills the holder's fields. unbind nulls them and drops the target,
 * so it may be called only once and a second call throws IllegalStateException.
 */
package towin.xzs.v2.new_version.home.top;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class SecondViewpagerAdapter$Holder_ViewBinding implements Unbinder {
  private SecondViewpagerAdapter.Holder target;

  public SecondViewpagerAdapter$Holder_ViewBinding(SecondViewpagerAdapter.Holder target,
      View source) {
    this.target = target;

    // The optional lookup leaves the field null when the layout lacks the id, instead of failing
    // the bind.
    target.in4vb_bd = Utils.findOptionalViewAsType(source, R.id.in4vb_bd, "field 'in4vb_bd'", FrameLayout.class);
    target.in4vb_img = Utils.findOptionalViewAsType(source, R.id.in4vb_img, "field 'in4vb_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    SecondViewpagerAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.in4vb_bd = null;
    target.in4vb_img = null;
  }
}
