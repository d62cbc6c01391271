/*
 * Fills the three view fields of an AlbumGroupAdapter.Holder from its row view when the binding is
 * built, and clears them again in unbind. Required lookups are used, so a row layout lacking any
 * of the three ids fails at construction instead of leaving a null field.
 */
package towin.xzs.v2.album.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class AlbumGroupAdapter$Holder_ViewBinding implements Unbinder {
  private AlbumGroupAdapter.Holder target;

  @UiThread
  public AlbumGroupAdapter$Holder_ViewBinding(AlbumGroupAdapter.Holder target, View source) {
    this.target = target;

    target.albi4g_img = Utils.findRequiredViewAsType(source, R.id.albi4g_img, "field 'albi4g_img'", ImageView.class);
    target.albi4g_txt = Utils.findRequiredViewAsType(source, R.id.albi4g_txt, "field 'albi4g_txt'", TextView.class);
    target.albi4g_txt2 = Utils.findRequiredViewAsType(source, R.id.albi4g_txt2, "field 'albi4g_txt2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumGroupAdapter.Holder target = this.target;
    // A second unbind call throws, because the first call drops the target reference before
    // nulling its fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.albi4g_img = null;
    target.albi4g_txt = null;
    target.albi4g_txt2 = null;
  }
}
