/*
 * Finds the close text, search box and history list of an OpusSearchActivity by resource id and
 * stores each in its field, then nulls them on unbind. The one-argument constructor searches the
 * window decor view. A second unbind throws, because the first one drops the activity reference.
 */
package towin.xzs.v2.teacher_dianping;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class OpusSearchActivity_ViewBinding implements Unbinder {
  private OpusSearchActivity target;

  @UiThread
  public OpusSearchActivity_ViewBinding(OpusSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpusSearchActivity_ViewBinding(OpusSearchActivity target, View source) {
    this.target = target;

    // ButterKnife throws if the id is absent or the view has a different class.
    target.es_close = Utils.findRequiredViewAsType(source, R.id.es_close, "field 'es_close'", TextView.class);
    target.es_edit = Utils.findRequiredViewAsType(source, R.id.es_edit, "field 'es_edit'", EditText.class);
    target.es_recycel = Utils.findRequiredViewAsType(source, R.id.es_recycel, "field 'es_recycel'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpusSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.es_close = null;
    target.es_edit = null;
    target.es_recycel = null;
  }
}
