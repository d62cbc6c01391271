/*
 * Fills the thirteen view fields of a non-VIP profile header holder from an inflated header view,
 * and clears them again on unbind. ButterKnife.bind(this, view) in Top1Holder's constructor
 * reaches this constructor. The target is kept only so that unbind can find the holder later, and
 * unbind may run only once.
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

public class UserHomeActivity$Top1Holder_ViewBinding implements Unbinder {
  private UserHomeActivity.Top1Holder target;

  /**
   * Each lookup finds the view by id inside source and casts it to the field's type. A missing id
   * or a wrong type throws an exception whose message names the field. So a layout edit that drops
   * one of these ids fails at bind time rather than later as a null field.
   */
  public UserHomeActivity$Top1Holder_ViewBinding(UserHomeActivity.Top1Holder target, View source) {
    this.target = target;

    target.inuht1_tp = Utils.findRequiredViewAsType(source, R.id.inuht1_tp, "field 'inuht1_tp'", RelativeLayout.class);
    target.inuht1_header = Utils.findRequiredViewAsType(source, R.id.inuht1_header, "field 'inuht1_header'", CircleImageView.class);
    target.inuht1_name = Utils.findRequiredViewAsType(source, R.id.inuht1_name, "field 'inuht1_name'", TextView.class);
    target.inuht1_sex = Utils.findRequiredViewAsType(source, R.id.inuht1_sex, "field 'inuht1_sex'", ImageView.class);
    target.inuht1_age = Utils.findRequiredViewAsType(source, R.id.inuht1_age, "field 'inuht1_age'", TextView.class);
    target.inuht1_region = Utils.findRequiredViewAsType(source, R.id.inuht1_region, "field 'inuht1_region'", TextView.class);
    target.inuht1_content = Utils.findRequiredViewAsType(source, R.id.inuht1_content, "field 'inuht1_content'", TextView.class);
    target.inuht1_zuopin_count = Utils.findRequiredViewAsType(source, R.id.inuht1_zuopin_count, "field 'inuht1_zuopin_count'", TextView.class);
    target.inuht1_huozan_count = Utils.findRequiredViewAsType(source, R.id.inuht1_huozan_count, "field 'inuht1_huozan_count'", TextView.class);
    target.inuht1_guanzhu_count = Utils.findRequiredViewAsType(source, R.id.inuht1_guanzhu_count, "field 'inuht1_guanzhu_count'", TextView.class);
    target.inuht1_fensi_count = Utils.findRequiredViewAsType(source, R.id.inuht1_fensi_count, "field 'inuht1_fensi_count'", TextView.class);
    target.inuht1_guanzhu = Utils.findRequiredViewAsType(source, R.id.inuht1_guanzhu, "field 'inuht1_guanzhu'", TextView.class);
    target.inuht1_sixin = Utils.findRequiredViewAsType(source, R.id.inuht1_sixin, "field 'inuht1_sixin'", TextView.class);
  }

  @Override
  public void unbind() {
    UserHomeActivity.Top1Holder target = this.target;
    // target is set to null before the fields are touched, so any later unbind call throws this
    // exception instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the header views.
    target.inuht1_tp = null;
    target.inuht1_header = null;
    target.inuht1_name = null;
    target.inuht1_sex = null;
    target.inuht1_age = null;
    target.inuht1_region = null;
    target.inuht1_content = null;
    target.inuht1_zuopin_count = null;
    target.inuht1_huozan_count = null;
    target.inuht1_guanzhu_count = null;
    target.inuht1_fensi_count = null;
    target.inuht1_guanzhu = null;
    target.inuht1_sixin = null;
  }
}
