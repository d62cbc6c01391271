/*
 * Looks up the three views of ExhibitionSearchActivity by id, stores them in its fields, and
 * clears them again on unbind. The one-argument constructor searches the activity's whole window.
 * findRequiredViewAsType fails when a view is absent or of another type, so the layout must hold
 * all three ids.
 */
package towin.xzs.v2.work_exhibitio;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class ExhibitionSearchActivity_ViewBinding implements Unbinder {
  private ExhibitionSearchActivity target;

  public ExhibitionSearchActivity_ViewBinding(ExhibitionSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExhibitionSearchActivity_ViewBinding(ExhibitionSearchActivity target, View source) {
    this.target = target;

    target.es_close = Utils.findRequiredViewAsType(source, R.id.es_close, "field 'es_close'", TextView.class);
    target.es_edit = Utils.findRequiredViewAsType(source, R.id.es_edit, "field 'es_edit'", EditText.class);
    target.es_recycel = Utils.findRequiredViewAsType(source, R.id.es_recycel, "field 'es_recycel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExhibitionSearchActivity target = this.target;
    // A second unbind throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.es_close = null;
    target.es_edit = null;
    target.es_recycel = null;
  }
}
