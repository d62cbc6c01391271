/*
 * Binds the header views of the works page's ViewHolder from an inflated header layout, then
 * releases them again. The constructor looks up each view id in the source view and stores it in
 * the matching holder field. unbind() hands the holder back by nulling those same fields, and it
 * may run only once.
 */
package towin.xzs.v2.my_works;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class MyWorksMainActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set to null by unbind(), which marks the bindings as released.
   */
  private MyWorksMainActivity.ViewHolder target;

  @UiThread
  public MyWorksMainActivity$ViewHolder_ViewBinding(MyWorksMainActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view has the wrong type.
    // The quoted field name is used only in that error message.
    target.mwm_bg = Utils.findRequiredViewAsType(source, R.id.mwm_bg, "field 'mwm_bg'", ImageView.class);
    target.mwm_name = Utils.findRequiredViewAsType(source, R.id.mwm_name, "field 'mwm_name'", TextView.class);
    target.mwm_sex = Utils.findRequiredViewAsType(source, R.id.mwm_sex, "field 'mwm_sex'", ImageView.class);
    target.mwm_tags = Utils.findRequiredViewAsType(source, R.id.mwm_tags, "field 'mwm_tags'", LinearLayout.class);
    target.mwm_lab1 = Utils.findRequiredViewAsType(source, R.id.mwm_lab1, "field 'mwm_lab1'", RelativeLayout.class);
    target.mwm_edit = Utils.findRequiredViewAsType(source, R.id.mwm_edit, "field 'mwm_edit'", TextView.class);
    target.mwm_share = Utils.findRequiredViewAsType(source, R.id.mwm_share, "field 'mwm_share'", TextView.class);
    target.mwm_id = Utils.findRequiredViewAsType(source, R.id.mwm_id, "field 'mwm_id'", TextView.class);
    target.mwm_address = Utils.findRequiredViewAsType(source, R.id.mwm_address, "field 'mwm_address'", TextView.class);
    target.mwm_intro = Utils.findRequiredViewAsType(source, R.id.mwm_intro, "field 'mwm_intro'", TextView.class);
    target.mwm_center = Utils.findRequiredViewAsType(source, R.id.mwm_center, "field 'mwm_center'", LinearLayout.class);
    // mwm_line is declared as a plain View in the holder, so it is fetched without a type cast.
    target.mwm_line = Utils.findRequiredView(source, R.id.mwm_line, "field 'mwm_line'");
    target.mwm_liulan = Utils.findRequiredViewAsType(source, R.id.mwm_liulan, "field 'mwm_liulan'", TextView.class);
    target.mwm_zuopin = Utils.findRequiredViewAsType(source, R.id.mwm_zuopin, "field 'mwm_zuopin'", TextView.class);
    target.mwm_dianzan = Utils.findRequiredViewAsType(source, R.id.mwm_dianzan, "field 'mwm_dianzan'", TextView.class);
    target.mwm_img = Utils.findRequiredViewAsType(source, R.id.mwm_img, "field 'mwm_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing the field before nulling the views makes a second unbind() throw
    // instead of quietly doing nothing.
    MyWorksMainActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the header views be collected while the holder object lives on.
    target.mwm_bg = null;
    target.mwm_name = null;
    target.mwm_sex = null;
    target.mwm_tags = null;
    target.mwm_lab1 = null;
    target.mwm_edit = null;
    target.mwm_share = null;
    target.mwm_id = null;
    target.mwm_address = null;
    target.mwm_intro = null;
    target.mwm_center = null;
    target.mwm_line = null;
    target.mwm_liulan = null;
    target.mwm_zuopin = null;
    target.mwm_dianzan = null;
    target.mwm_img = null;
  }
}
