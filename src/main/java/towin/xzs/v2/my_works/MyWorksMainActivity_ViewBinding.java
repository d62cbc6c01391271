/*
 * Fills seven view fields of MyWorksMainActivity from its layout and nulls them on unbind. The
 * one-argument constructor searches the activity's decor view, so the layout must already be set;
 * the two-argument form accepts any root view. A missing id, or a view of the wrong type, fails
 * with an exception naming the field.
 */
package towin.xzs.v2.my_works;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class MyWorksMainActivity_ViewBinding implements Unbinder {
  private MyWorksMainActivity target;

  @UiThread
  public MyWorksMainActivity_ViewBinding(MyWorksMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWorksMainActivity_ViewBinding(MyWorksMainActivity target, View source) {
    this.target = target;

    target.mwm_recycle = Utils.findRequiredViewAsType(source, R.id.mwm_recycle, "field 'mwm_recycle'", RecyclerView.class);
    target.mw_title_black = Utils.findRequiredViewAsType(source, R.id.mw_title_black, "field 'mw_title_black'", RelativeLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.name_select = Utils.findRequiredViewAsType(source, R.id.name_select, "field 'name_select'", TextView.class);
    target.mwm_add = Utils.findRequiredViewAsType(source, R.id.mwm_add, "field 'mwm_add'", TextView.class);
    // mwm_add_view is bound as a plain View, so only its presence is checked, not its type.
    target.mwm_add_view = Utils.findRequiredView(source, R.id.mwm_add_view, "field 'mwm_add_view'");
    target.mwm_title = Utils.findRequiredViewAsType(source, R.id.mwm_title, "field 'mwm_title'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyWorksMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws instead of running again.
    this.target = null;

    target.mwm_recycle = null;
    target.mw_title_black = null;
    target.back = null;
    target.name_select = null;
    target.mwm_add = null;
    target.mwm_add_view = null;
    target.mwm_title = null;
  }
}
