package towin.xzs.v2.main.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class AboutXzsActivity_ViewBinding implements Unbinder {
  private AboutXzsActivity target;

  /**
   * Uses the decor view, so the content view must already be set.
   */
  public AboutXzsActivity_ViewBinding(AboutXzsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutXzsActivity_ViewBinding(AboutXzsActivity target, View source) {
    this.target = target;

    // Optional lookups: a layout without these ids leaves the fields null rather than failing at
    // bind time.
    target.versionText = Utils.findOptionalViewAsType(source, R.id.versionText, "field 'versionText'", TextView.class);
    target.bottomVersion = Utils.findOptionalViewAsType(source, R.id.bottomVersion, "field 'bottomVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutXzsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionText = null;
    target.bottomVersion = null;
  }
}
