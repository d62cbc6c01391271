package towin.xzs.v2.main.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.TitleView;

/**
 * Binds the four About views. No click handlers are bound.
 */
public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * Binds against the window's decor view, so it must run after setContentView.
   */
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // Optional lookups leave a field null when the layout lacks that id, instead of throwing here.
    target.richText = Utils.findOptionalViewAsType(source, R.id.richText, "field 'richText'", TextView.class);
    target.titleView = Utils.findOptionalViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.versionText = Utils.findOptionalViewAsType(source, R.id.versionText, "field 'versionText'", TextView.class);
    target.bottomVersion = Utils.findOptionalViewAsType(source, R.id.bottomVersion, "field 'bottomVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // Unbinding works only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.richText = null;
    target.titleView = null;
    target.versionText = null;
    target.bottomVersion = null;
  }
}
