/*
 * Binds MyPraiseActivity's back icon: the constructors look up R.id.anmpl_back in the given view
 * (by default the window decor view) and store it in the activity, and unbind clears it.
 */
package towin.xzs.v2.new_version.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class MyPraiseActivity_ViewBinding implements Unbinder {
  private MyPraiseActivity target;

  public MyPraiseActivity_ViewBinding(MyPraiseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPraiseActivity_ViewBinding(MyPraiseActivity target, View source) {
    this.target = target;

    // The lookup throws, naming the field, if the id is absent or its view is not an ImageView.
    target.anmpl_back = Utils.findRequiredViewAsType(source, R.id.anmpl_back, "field 'anmpl_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyPraiseActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anmpl_back = null;
  }
}
