/*
 * Binds five views of ExhibitioDetialActivity to its fields by resource id and later clears them.
 * The one-argument constructor searches the window's decor view; unbind nulls each field and may
 * run only once, since it clears target and throws on a second call.
 */
package towin.xzs.v2.work_exhibitio;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class ExhibitioDetialActivity_ViewBinding implements Unbinder {
  private ExhibitioDetialActivity target;

  public ExhibitioDetialActivity_ViewBinding(ExhibitioDetialActivity target) {
    // The views must already be in the window, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ExhibitioDetialActivity_ViewBinding(ExhibitioDetialActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the string
    // names the field in that message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.exd_title = Utils.findRequiredViewAsType(source, R.id.exd_title, "field 'exd_title'", RelativeLayout.class);
    target.exd_recycle = Utils.findRequiredViewAsType(source, R.id.exd_recycle, "field 'exd_recycle'", RecyclerView.class);
    target.exd_com_ctrl = Utils.findRequiredViewAsType(source, R.id.exd_com_ctrl, "field 'exd_com_ctrl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExhibitioDetialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.share = null;
    target.exd_title = null;
    target.exd_recycle = null;
    target.exd_com_ctrl = null;
  }
}
