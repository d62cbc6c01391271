/*
 * Binds the views of an OrderDetailActivity layout to the activity's fields and clears them again.
 * The one-argument constructor passes the window's decor view as the root. The two-argument
 * constructor looks up each id under that root and assigns the typed view to the matching field.
 * unbind may run only once after binding: it drops the activity reference, then nulls each field,
 * and a second call throws.
 */
package towin.xzs.v2.my_order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.MyListView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  private OrderDetailActivity target;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The decor view is the window's top view, so every id in the activity's content layout can be
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required. If an id is missing under source, or the view is not of the requested
   * class, ButterKnife throws IllegalStateException, and the quoted "field '...'" text names the
   * culprit in the message.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    target.asbg_all = Utils.findRequiredViewAsType(source, R.id.asbg_all, "field 'asbg_all'", RelativeLayout.class);
    target.asbg_img = Utils.findRequiredViewAsType(source, R.id.asbg_img, "field 'asbg_img'", ImageView.class);
    target.od_back = Utils.findRequiredViewAsType(source, R.id.od_back, "field 'od_back'", ImageView.class);
    target.od_img = Utils.findRequiredViewAsType(source, R.id.od_img, "field 'od_img'", ImageView.class);
    target.od_title = Utils.findRequiredViewAsType(source, R.id.od_title, "field 'od_title'", TextView.class);
    target.od_time = Utils.findRequiredViewAsType(source, R.id.od_time, "field 'od_time'", TextView.class);
    target.od_stu_name = Utils.findRequiredViewAsType(source, R.id.od_stu_name, "field 'od_stu_name'", TextView.class);
    target.od_sch_name = Utils.findRequiredViewAsType(source, R.id.od_sch_name, "field 'od_sch_name'", TextView.class);
    target.od_class_name = Utils.findRequiredViewAsType(source, R.id.od_class_name, "field 'od_class_name'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    // Uses the untyped lookup, so od_v1, like od_v2 and od_v3 below, is kept as a plain View with
    // no cast.
    target.od_v1 = Utils.findRequiredView(source, R.id.od_v1, "field 'od_v1'");
    target.od_change = Utils.findRequiredViewAsType(source, R.id.od_change, "field 'od_change'", TextView.class);
    target.od_state = Utils.findRequiredViewAsType(source, R.id.od_state, "field 'od_state'", TextView.class);
    target.od_ad_name = Utils.findRequiredViewAsType(source, R.id.od_ad_name, "field 'od_ad_name'", TextView.class);
    target.od_ad_phone = Utils.findRequiredViewAsType(source, R.id.od_ad_phone, "field 'od_ad_phone'", TextView.class);
    target.od_ad_address = Utils.findRequiredViewAsType(source, R.id.od_ad_address, "field 'od_ad_address'", TextView.class);
    target.od_ad_wl_name = Utils.findRequiredViewAsType(source, R.id.od_ad_wl_name, "field 'od_ad_wl_name'", TextView.class);
    target.od_ad_wl_number = Utils.findRequiredViewAsType(source, R.id.od_ad_wl_number, "field 'od_ad_wl_number'", TextView.class);
    target.od_ad_wl_number_body = Utils.findRequiredViewAsType(source, R.id.od_ad_wl_number_body, "field 'od_ad_wl_number_body'", RelativeLayout.class);
    target.od_ad_wl_body = Utils.findRequiredViewAsType(source, R.id.od_ad_wl_body, "field 'od_ad_wl_body'", RelativeLayout.class);
    target.od_v2 = Utils.findRequiredView(source, R.id.od_v2, "field 'od_v2'");
    target.od_content = Utils.findRequiredViewAsType(source, R.id.od_content, "field 'od_content'", TextView.class);
    target.od_tuikuan = Utils.findRequiredViewAsType(source, R.id.od_tuikuan, "field 'od_tuikuan'", LinearLayout.class);
    target.su_scroll = Utils.findRequiredViewAsType(source, R.id.su_scroll, "field 'su_scroll'", ScrollView.class);
    target.od_v3 = Utils.findRequiredView(source, R.id.od_v3, "field 'od_v3'");
    target.od_prices = Utils.findRequiredViewAsType(source, R.id.od_prices, "field 'od_prices'", CardView.class);
    // The layout must declare this id as the app's own MyListView (or a subclass), or the typed
    // lookup fails.
    target.od_prices_list = Utils.findRequiredViewAsType(source, R.id.od_prices_list, "field 'od_prices_list'", MyListView.class);
    target.dp_price = Utils.findRequiredViewAsType(source, R.id.dp_price, "field 'dp_price'", TextView.class);
    target.od_price_count = Utils.findRequiredViewAsType(source, R.id.od_price_count, "field 'od_price_count'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before the views are nulled. Any later
    // unbind call then sees null and throws instead of running twice.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity keeps no reference to any view bound above.
    target.asbg_all = null;
    target.asbg_img = null;
    target.od_back = null;
    target.od_img = null;
    target.od_title = null;
    target.od_time = null;
    target.od_stu_name = null;
    target.od_sch_name = null;
    target.od_class_name = null;
    target.icon = null;
    target.od_v1 = null;
    target.od_change = null;
    target.od_state = null;
    target.od_ad_name = null;
    target.od_ad_phone = null;
    target.od_ad_address = null;
    target.od_ad_wl_name = null;
    target.od_ad_wl_number = null;
    target.od_ad_wl_number_body = null;
    target.od_ad_wl_body = null;
    target.od_v2 = null;
    target.od_content = null;
    target.od_tuikuan = null;
    target.su_scroll = null;
    target.od_v3 = null;
    target.od_prices = null;
    target.od_prices_list = null;
    target.dp_price = null;
    target.od_price_count = null;
  }
}
