/*
 * Binds the views of MyWorksUpActivity by id: the constructor finds each required view in a source
 * view and assigns it to the matching field of the activity, and unbind clears them. The views
 * include an edit text with a count label, a grid, two flow layouts, a scroll view and a submit
 * label.
 */
package towin.xzs.v2.my_works;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lankton.flowlayout.FlowLayout;

import towin.xzs.v2.R;
import towin.xzs.v2.View.NoScrollGridView;

public class MyWorksUpActivity_ViewBinding implements Unbinder {
  private MyWorksUpActivity target;

  public MyWorksUpActivity_ViewBinding(MyWorksUpActivity target) {
    // Defaults the lookup root to the window's decor view, so the ids must be present in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public MyWorksUpActivity_ViewBinding(MyWorksUpActivity target, View source) {
    this.target = target;

    // Each lookup checks the found view against the expected class, for example NoScrollGridView
    // or FlowLayout; the quoted text names the target field.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.mwu_edit = Utils.findRequiredViewAsType(source, R.id.mwu_edit, "field 'mwu_edit'", EditText.class);
    target.mwu_count = Utils.findRequiredViewAsType(source, R.id.mwu_count, "field 'mwu_count'", TextView.class);
    target.mwu_grid = Utils.findRequiredViewAsType(source, R.id.mwu_grid, "field 'mwu_grid'", NoScrollGridView.class);
    target.mwu_stag_body = Utils.findRequiredViewAsType(source, R.id.mwu_stag_body, "field 'mwu_stag_body'", FlowLayout.class);
    target.mwu_hot_view = Utils.findRequiredViewAsType(source, R.id.mwu_hot_view, "field 'mwu_hot_view'", LinearLayout.class);
    target.mwu_hot_body = Utils.findRequiredViewAsType(source, R.id.mwu_hot_body, "field 'mwu_hot_body'", FlowLayout.class);
    target.mwu_hot_more = Utils.findRequiredViewAsType(source, R.id.mwu_hot_more, "field 'mwu_hot_more'", TextView.class);
    target.mwu_scroll = Utils.findRequiredViewAsType(source, R.id.mwu_scroll, "field 'mwu_scroll'", ScrollView.class);
    target.mwu_comit = Utils.findRequiredViewAsType(source, R.id.mwu_comit, "field 'mwu_comit'", TextView.class);
  }

  @Override
  public void unbind() {
    MyWorksUpActivity target = this.target;
    // target is set to null after the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.mwu_edit = null;
    target.mwu_count = null;
    target.mwu_grid = null;
    target.mwu_stag_body = null;
    target.mwu_hot_view = null;
    target.mwu_hot_body = null;
    target.mwu_hot_more = null;
    target.mwu_scroll = null;
    target.mwu_comit = null;
  }
}
