/*
 * Assigns the activity's title, rich-text and WebView fields from a root view with optional
 * lookups, so an id missing from the layout leaves its field null. The one-argument constructor
 * uses the window's decor view. With no listeners attached, unbind only nulls the three fields,
 * and it throws IllegalStateException if called a second time.
 */
package towin.xzs.v2.main.my;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.TitleView;

public class ConnectWayActivity_ViewBinding implements Unbinder {
  private ConnectWayActivity target;

  public ConnectWayActivity_ViewBinding(ConnectWayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConnectWayActivity_ViewBinding(ConnectWayActivity target, View source) {
    this.target = target;

    target.richText = Utils.findOptionalViewAsType(source, R.id.richText, "field 'richText'", TextView.class);
    target.titleView = Utils.findOptionalViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.rich_web = Utils.findOptionalViewAsType(source, R.id.rich_web, "field 'rich_web'", WebView.class);
  }

  @Override
  public void unbind() {
    ConnectWayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.richText = null;
    target.titleView = null;
    target.rich_web = null;
  }
}
