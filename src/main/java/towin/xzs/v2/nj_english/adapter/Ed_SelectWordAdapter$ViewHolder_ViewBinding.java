/*
 * Looks up the three views of one word row by resource id and assigns them to a ViewHolder's
 * fields, failing if any view is missing or has the wrong type. unbind nulls those fields and
 * drops the holder, so each binding can be cleared only once.
 */
package towin.xzs.v2.nj_english.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class Ed_SelectWordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Ed_SelectWordAdapter.ViewHolder target;

  public Ed_SelectWordAdapter$ViewHolder_ViewBinding(Ed_SelectWordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.edg_body = Utils.findRequiredViewAsType(source, R.id.edg_body, "field 'edg_body'", RelativeLayout.class);
    target.edg_txt = Utils.findRequiredViewAsType(source, R.id.edg_txt, "field 'edg_txt'", TextView.class);
    target.edg_txt2 = Utils.findRequiredViewAsType(source, R.id.edg_txt2, "field 'edg_txt2'", TextView.class);
  }

  @Override
  public void unbind() {
    Ed_SelectWordAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edg_body = null;
    target.edg_txt = null;
    target.edg_txt2 = null;
  }
}
