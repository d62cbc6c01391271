/*
 * Fills the five @BindView fields of MyWorksListActivity from its layout and clears them again on
 * unbind. The one-argument constructor looks views up in the activity's decor view, so
 * setContentView must already have run. Each lookup fails with an exception naming the field if
 * the id is missing or the view has another type.
 */
package towin.xzs.v2.my_works;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class MyWorksListActivity_ViewBinding implements Unbinder {
  private MyWorksListActivity target;

  @UiThread
  public MyWorksListActivity_ViewBinding(MyWorksListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWorksListActivity_ViewBinding(MyWorksListActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
    target.recycle_list = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'recycle_list'", RecyclerView.class);
    target.rc_empty_tv = Utils.findRequiredViewAsType(source, R.id.rc_empty_tv, "field 'rc_empty_tv'", TextView.class);
    target.empty_body = Utils.findRequiredViewAsType(source, R.id.empty_body, "field 'empty_body'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyWorksListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws instead of nulling the fields again.
    this.target = null;

    target.back = null;
    target.nameText = null;
    target.recycle_list = null;
    target.rc_empty_tv = null;
    target.empty_body = null;
  }
}
