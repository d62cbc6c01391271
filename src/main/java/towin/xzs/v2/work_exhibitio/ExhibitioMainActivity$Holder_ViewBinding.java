/*
 * Binds the tab item's text view into a Holder and releases it again, so tab code can reach the
 * label through the holder.
 */
package towin.xzs.v2.work_exhibitio;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class ExhibitioMainActivity$Holder_ViewBinding implements Unbinder {
  private ExhibitioMainActivity.Holder target;

  public ExhibitioMainActivity$Holder_ViewBinding(ExhibitioMainActivity.Holder target, View source) {
    this.target = target;

    target.nmt_txt = Utils.findRequiredViewAsType(source, R.id.nmt_txt, "field 'nmt_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    ExhibitioMainActivity.Holder target = this.target;
    // unbind works only once: a second call finds target null and throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nmt_txt = null;
  }
}
