/*
 * Fills AboutNewActivity's view fields by resource id, each through a required, type-checked
 * lookup that fails when the view is missing or of another type. The one-argument constructor
 * searches the activity's decor view, and the two-argument one searches any given root. unbind
 * nulls the target and every field, and a second call throws because the target is already
 * cleared.
 */
package towin.xzs.v2.main.my.newview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.TitleView;

public class AboutNewActivity_ViewBinding implements Unbinder {
  private AboutNewActivity target;

  public AboutNewActivity_ViewBinding(AboutNewActivity target) {
    // Delegates with the window's decor view as root, so setContentView must have run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public AboutNewActivity_ViewBinding(AboutNewActivity target, View source) {
    this.target = target;

    target.abn_verson = Utils.findRequiredViewAsType(source, R.id.abn_verson, "field 'abn_verson'", TextView.class);
    target.abn_content = Utils.findRequiredViewAsType(source, R.id.abn_content, "field 'abn_content'", TextView.class);
    target.abn_lab1 = Utils.findRequiredViewAsType(source, R.id.abn_lab1, "field 'abn_lab1'", RelativeLayout.class);
    target.abn_lab2 = Utils.findRequiredViewAsType(source, R.id.abn_lab2, "field 'abn_lab2'", RelativeLayout.class);
    target.abn_lab3 = Utils.findRequiredViewAsType(source, R.id.abn_lab3, "field 'abn_lab3'", RelativeLayout.class);
    target.abn_lab4 = Utils.findRequiredViewAsType(source, R.id.abn_lab4, "field 'abn_lab4'", RelativeLayout.class);
    target.abn_lab5 = Utils.findRequiredViewAsType(source, R.id.abn_lab5, "field 'abn_lab5'", RelativeLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
  }

  @Override
  public void unbind() {
    AboutNewActivity target = this.target;
    // Clearing target before the fields makes repeated unbind calls fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abn_verson = null;
    target.abn_content = null;
    target.abn_lab1 = null;
    target.abn_lab2 = null;
    target.abn_lab3 = null;
    target.abn_lab4 = null;
    target.abn_lab5 = null;
    target.titleView = null;
  }
}
