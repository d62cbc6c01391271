/*
 * Wires a CertListAdapter.VHolder to its item layout. The constructor looks up four child views by
 * id and stores them in the holder's fields. unbind later sets those fields to null. It must
 * follow construction and may run only once per binding.
 */
package towin.xzs.v2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.HorizontalListView;

public class CertListAdapter$VHolder_ViewBinding implements Unbinder {
  private CertListAdapter.VHolder target;

  @UiThread
  public CertListAdapter$VHolder_ViewBinding(CertListAdapter.VHolder target, View source) {
    this.target = target;

    // The optional lookup leaves a field null when the layout lacks that id, instead of throwing.
    // Code that reads these holder fields must allow for that.
    target.number_lab = Utils.findOptionalViewAsType(source, R.id.number_lab, "field 'number_lab'", TextView.class);
    target.imgView = Utils.findOptionalViewAsType(source, R.id.imgView, "field 'imgView'", ImageView.class);
    target.nameText = Utils.findOptionalViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
    target.horizontalListView = Utils.findOptionalViewAsType(source, R.id.horizontalListView, "field 'horizontalListView'", HorizontalListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertListAdapter.VHolder target = this.target;
    // A second call finds the target already cleared and throws, so the caller owns calling unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.number_lab = null;
    target.imgView = null;
    target.nameText = null;
    target.horizontalListView = null;
  }
}
