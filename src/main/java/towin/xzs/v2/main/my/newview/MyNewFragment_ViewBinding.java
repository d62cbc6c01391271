/*
 * Implements the Unbinder that connects MyNewFragment's annotated view fields to an inflated
 * layout. The constructor finds each id in the source view and assigns the view to the matching
 * field. unbind nulls those same fields and marks the binding as cleared. The fragment keeps the
 * Unbinder it gets from ButterKnife.bind and calls unbind in onDestroyView.
 */
package towin.xzs.v2.main.my.newview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CircleImageView;

public class MyNewFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this instance fills; it is set to null by unbind, and that null
   * marks the binding as used up.
   */
  private MyNewFragment target;

  /**
   * Must run on the UI thread after inflation; source is the fragment's inflated root view.
   */
  @UiThread
  public MyNewFragment_ViewBinding(MyNewFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong class; the quoted field
    // description goes into that error message.
    target.my_img = Utils.findRequiredViewAsType(source, R.id.my_img, "field 'my_img'", CircleImageView.class);
    target.my_name_body = Utils.findRequiredViewAsType(source, R.id.my_name_body, "field 'my_name_body'", LinearLayout.class);
    target.my_name = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'my_name'", TextView.class);
    target.my_pass = Utils.findRequiredViewAsType(source, R.id.my_pass, "field 'my_pass'", CardView.class);
    target.my_lab = Utils.findRequiredViewAsType(source, R.id.my_lab, "field 'my_lab'", TextView.class);
    target.my_content = Utils.findRequiredViewAsType(source, R.id.my_content, "field 'my_content'", TextView.class);
    // my_line is a plain View field, so it is looked up without a type cast.
    target.my_line = Utils.findRequiredView(source, R.id.my_line, "field 'my_line'");
    target.my_number_body = Utils.findRequiredViewAsType(source, R.id.my_number_body, "field 'my_number_body'", LinearLayout.class);
    target.my_kecheng = Utils.findRequiredViewAsType(source, R.id.my_kecheng, "field 'my_kecheng'", RelativeLayout.class);
    target.my_kecheng_number = Utils.findRequiredViewAsType(source, R.id.my_kecheng_number, "field 'my_kecheng_number'", TextView.class);
    target.my_order = Utils.findRequiredViewAsType(source, R.id.my_order, "field 'my_order'", RelativeLayout.class);
    target.my_order_number = Utils.findRequiredViewAsType(source, R.id.my_order_number, "field 'my_order_number'", TextView.class);
    target.my_shoucang = Utils.findRequiredViewAsType(source, R.id.my_shoucang, "field 'my_shoucang'", RelativeLayout.class);
    target.my_shoucang_number = Utils.findRequiredViewAsType(source, R.id.my_shoucang_number, "field 'my_shoucang_number'", TextView.class);
    target.my_ad_body = Utils.findRequiredViewAsType(source, R.id.my_ad_body, "field 'my_ad_body'", RelativeLayout.class);
    target.my_ad_img = Utils.findRequiredViewAsType(source, R.id.my_ad_img, "field 'my_ad_img'", RoundedImageView.class);
    target.my_zhengshu = Utils.findRequiredViewAsType(source, R.id.my_zhengshu, "field 'my_zhengshu'", RelativeLayout.class);
    target.my_zs_number = Utils.findRequiredViewAsType(source, R.id.my_zs_number, "field 'my_zs_number'", TextView.class);
    target.my_works = Utils.findRequiredViewAsType(source, R.id.my_works, "field 'my_works'", RelativeLayout.class);
    target.my_wk_number = Utils.findRequiredViewAsType(source, R.id.my_wk_number, "field 'my_wk_number'", TextView.class);
    target.my_guanyu = Utils.findRequiredViewAsType(source, R.id.my_guanyu, "field 'my_guanyu'", RelativeLayout.class);
    target.my_new_version = Utils.findRequiredViewAsType(source, R.id.my_new_version, "field 'my_new_version'", ImageView.class);
    target.my_vip_img = Utils.findRequiredViewAsType(source, R.id.my_vip_img, "field 'my_vip_img'", ImageView.class);
    target.my_dianping = Utils.findRequiredViewAsType(source, R.id.my_dianping, "field 'my_dianping'", RelativeLayout.class);
    target.my_setting = Utils.findRequiredViewAsType(source, R.id.my_setting, "field 'my_setting'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyNewFragment target = this.target;
    // A second unbind on the same instance fails here, so unbind must be called exactly once per
    // bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so any later call sees the
    // cleared state.
    this.target = null;

    // Nulling every field lets the destroyed view tree be released. Afterward the fragment's
    // fields read null until the next bind, which is why its update methods test each view.
    target.my_img = null;
    target.my_name_body = null;
    target.my_name = null;
    target.my_pass = null;
    target.my_lab = null;
    target.my_content = null;
    target.my_line = null;
    target.my_number_body = null;
    target.my_kecheng = null;
    target.my_kecheng_number = null;
    target.my_order = null;
    target.my_order_number = null;
    target.my_shoucang = null;
    target.my_shoucang_number = null;
    target.my_ad_body = null;
    target.my_ad_img = null;
    target.my_zhengshu = null;
    target.my_zs_number = null;
    target.my_works = null;
    target.my_wk_number = null;
    target.my_guanyu = null;
    target.my_new_version = null;
    target.my_vip_img = null;
    target.my_dianping = null;
    target.my_setting = null;
  }
}
