/*
 * Fills the thirteen view fields of a VIP profile header holder from an inflated header view, and
 * clears them again on unbind. ButterKnife.bind(this, view) in Top2Holder's constructor reaches
 * this constructor. The target is kept only so that unbind can find the holder later, and unbind
 * may run only once.
 */
package towin.xzs.v2.new_version.userhome;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CircleImageView;

public class UserHomeActivity$Top2Holder_ViewBinding implements Unbinder {
  private UserHomeActivity.Top2Holder target;

  /**
   * Each lookup finds the view by id inside source and casts it to the field's type. A missing id
   * or a wrong type throws an exception whose message names the field. So a layout edit that drops
   * one of these ids fails at bind time rather than later as a null field.
   */
  public UserHomeActivity$Top2Holder_ViewBinding(UserHomeActivity.Top2Holder target, View source) {
    this.target = target;

    target.inuht2_body = Utils.findRequiredViewAsType(source, R.id.inuht2_body, "field 'inuht2_body'", RelativeLayout.class);
    target.inuht2_header = Utils.findRequiredViewAsType(source, R.id.inuht2_header, "field 'inuht2_header'", CircleImageView.class);
    target.inuht2_name = Utils.findRequiredViewAsType(source, R.id.inuht2_name, "field 'inuht2_name'", TextView.class);
    target.inuht2_sex = Utils.findRequiredViewAsType(source, R.id.inuht2_sex, "field 'inuht2_sex'", ImageView.class);
    target.inuht2_age = Utils.findRequiredViewAsType(source, R.id.inuht2_age, "field 'inuht2_age'", TextView.class);
    target.inuht2_region = Utils.findRequiredViewAsType(source, R.id.inuht2_region, "field 'inuht2_region'", TextView.class);
    target.inuht2_content = Utils.findRequiredViewAsType(source, R.id.inuht2_content, "field 'inuht2_content'", TextView.class);
    target.inuht2_zuopin_count = Utils.findRequiredViewAsType(source, R.id.inuht2_zuopin_count, "field 'inuht2_zuopin_count'", TextView.class);
    target.inuht2_huozan_count = Utils.findRequiredViewAsType(source, R.id.inuht2_huozan_count, "field 'inuht2_huozan_count'", TextView.class);
    target.inuht2_guanzhu_count = Utils.findRequiredViewAsType(source, R.id.inuht2_guanzhu_count, "field 'inuht2_guanzhu_count'", TextView.class);
    target.inuht2_fensi_count = Utils.findRequiredViewAsType(source, R.id.inuht2_fensi_count, "field 'inuht2_fensi_count'", TextView.class);
    target.inuht2_guanzhu = Utils.findRequiredViewAsType(source, R.id.inuht2_guanzhu, "field 'inuht2_guanzhu'", TextView.class);
    target.inuht2_sixin = Utils.findRequiredViewAsType(source, R.id.inuht2_sixin, "field 'inuht2_sixin'", TextView.class);
  }

  @Override
  public void unbind() {
    UserHomeActivity.Top2Holder target = this.target;
    // target is set to null before the fields are touched, so any later unbind call throws this
    // exception instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the header views.
    target.inuht2_body = null;
    target.inuht2_header = null;
    target.inuht2_name = null;
    target.inuht2_sex = null;
    target.inuht2_age = null;
    target.inuht2_region = null;
    target.inuht2_content = null;
    target.inuht2_zuopin_count = null;
    target.inuht2_huozan_count = null;
    target.inuht2_guanzhu_count = null;
    target.inuht2_fensi_count = null;
    target.inuht2_guanzhu = null;
    target.inuht2_sixin = null;
  }
}
