/*
 * Connects the five view fields of a MyWorksImageAdapter.Holder to views found by id in the item
 * layout, and clears them again on unbind.
 */
package towin.xzs.v2.my_works;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.watch.PhotoView;

public class MyWorksImageAdapter$Holder_ViewBinding implements Unbinder {
  private MyWorksImageAdapter.Holder target;

  public MyWorksImageAdapter$Holder_ViewBinding(MyWorksImageAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must keep
    // all five ids with these view types.
    target.imw_img = Utils.findRequiredViewAsType(source, R.id.imw_img, "field 'imw_img'", PhotoView.class);
    target.mwi_zan = Utils.findRequiredViewAsType(source, R.id.mwi_zan, "field 'mwi_zan'", ImageView.class);
    target.mwi_zan_txt = Utils.findRequiredViewAsType(source, R.id.mwi_zan_txt, "field 'mwi_zan_txt'", TextView.class);
    target.mwi_more = Utils.findRequiredViewAsType(source, R.id.mwi_more, "field 'mwi_more'", ImageView.class);
    target.mwi_content = Utils.findRequiredViewAsType(source, R.id.mwi_content, "field 'mwi_content'", TextView.class);
  }

  @Override
  public void unbind() {
    MyWorksImageAdapter.Holder target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imw_img = null;
    target.mwi_zan = null;
    target.mwi_zan_txt = null;
    target.mwi_more = null;
    target.mwi_content = null;
  }
}
