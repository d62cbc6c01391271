/*
 * Looks up each view that ExhibitioUserDetialActivity needs by its resource id and stores it in
 * the activity's matching field, then clears those fields again on unbind. Each lookup uses
 * findRequiredViewAsType, which throws at bind time if an id is missing from the layout or its
 * view has another type. The layout and the field types must therefore stay in step. The binding
 * holds the activity only until unbind, and a second unbind throws.
 */
package towin.xzs.v2.work_exhibitio;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class ExhibitioUserDetialActivity_ViewBinding implements Unbinder {
  private ExhibitioUserDetialActivity target;

  @UiThread
  public ExhibitioUserDetialActivity_ViewBinding(ExhibitioUserDetialActivity target) {
    // With only the activity given, views are searched from the window's decor view, so the
    // activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExhibitioUserDetialActivity_ViewBinding(ExhibitioUserDetialActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.exu_title = Utils.findRequiredViewAsType(source, R.id.exu_title, "field 'exu_title'", RelativeLayout.class);
    target.exu_fl_tab = Utils.findRequiredViewAsType(source, R.id.exu_fl_tab, "field 'exu_fl_tab'", RelativeLayout.class);
    target.i4us_tab1 = Utils.findRequiredViewAsType(source, R.id.i4us_tab1, "field 'i4us_tab1'", RelativeLayout.class);
    target.i4us_tab2 = Utils.findRequiredViewAsType(source, R.id.i4us_tab2, "field 'i4us_tab2'", RelativeLayout.class);
    target.i4us_txt1 = Utils.findRequiredViewAsType(source, R.id.i4us_txt1, "field 'i4us_txt1'", TextView.class);
    target.i4us_txt2 = Utils.findRequiredViewAsType(source, R.id.i4us_txt2, "field 'i4us_txt2'", TextView.class);
    target.i4us_img1 = Utils.findRequiredViewAsType(source, R.id.i4us_img1, "field 'i4us_img1'", ImageView.class);
    target.i4us_img2 = Utils.findRequiredViewAsType(source, R.id.i4us_img2, "field 'i4us_img2'", ImageView.class);
    target.exu_recycle = Utils.findRequiredViewAsType(source, R.id.exu_recycle, "field 'exu_recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitioUserDetialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind hit the check above instead of nulling the
    // fields again.
    this.target = null;

    target.back = null;
    target.share = null;
    target.exu_title = null;
    target.exu_fl_tab = null;
    target.i4us_tab1 = null;
    target.i4us_tab2 = null;
    target.i4us_txt1 = null;
    target.i4us_txt2 = null;
    target.i4us_img1 = null;
    target.i4us_img2 = null;
    target.exu_recycle = null;
  }
}
