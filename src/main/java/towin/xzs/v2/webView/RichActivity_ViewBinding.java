/*
 * Fills RichActivity's richText and titleView fields from a view tree and sets both back to null
 * on unbind.
 */
package towin.xzs.v2.webView;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.TitleView;

public class RichActivity_ViewBinding implements Unbinder {
  private RichActivity target;

  public RichActivity_ViewBinding(RichActivity target) {
    // Searches from the window's decor view, which spans the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  public RichActivity_ViewBinding(RichActivity target, View source) {
    this.target = target;

    // Optional binding leaves the field null when the id is missing, instead of throwing as a
    // required binding would.
    target.richText = Utils.findOptionalViewAsType(source, R.id.richText, "field 'richText'", TextView.class);
    target.titleView = Utils.findOptionalViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
  }

  @Override
  public void unbind() {
    RichActivity target = this.target;
    // A second unbind throws because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.richText = null;
    target.titleView = null;
  }
}
