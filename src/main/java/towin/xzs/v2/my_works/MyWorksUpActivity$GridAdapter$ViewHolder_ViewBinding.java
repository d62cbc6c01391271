/*
 * Copies the three views of one picture tile in the upload grid into a ViewHolder's fields,
 * looking each up by id in the inflated item view and failing if a view is missing or has the
 * wrong type. unbind later clears those fields.
 */
package towin.xzs.v2.my_works;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class MyWorksUpActivity$GridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyWorksUpActivity.GridAdapter.ViewHolder target;

  public MyWorksUpActivity$GridAdapter$ViewHolder_ViewBinding(MyWorksUpActivity.GridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imwu_img = Utils.findRequiredViewAsType(source, R.id.imwu_img, "field 'imwu_img'", ImageView.class);
    target.imwu_add = Utils.findRequiredViewAsType(source, R.id.imwu_add, "field 'imwu_add'", ImageView.class);
    target.imwu_del = Utils.findRequiredViewAsType(source, R.id.imwu_del, "field 'imwu_del'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyWorksUpActivity.GridAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first one clears target. The holder's fields are
    // then nulled so it no longer refers to the tile's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imwu_img = null;
    target.imwu_add = null;
    target.imwu_del = null;
  }
}
