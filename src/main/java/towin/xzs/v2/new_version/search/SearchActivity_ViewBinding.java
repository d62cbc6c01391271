/*
 * Fills the three bound view fields of SearchActivity from a root view and clears them again on
 * unbind.
 */
package towin.xzs.v2.new_version.search;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Without a given root, the views are looked up in the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is absent or the view has another
    // type, so a mismatched layout stops binding here.
    target.es_edit = Utils.findRequiredViewAsType(source, R.id.es_edit, "field 'es_edit'", EditText.class);
    target.es_close = Utils.findRequiredViewAsType(source, R.id.es_close, "field 'es_close'", TextView.class);
    target.es_recycel = Utils.findRequiredViewAsType(source, R.id.es_recycel, "field 'es_recycel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.es_edit = null;
    target.es_close = null;
    target.es_recycel = null;
  }
}
