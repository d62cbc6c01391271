/*
 * Binds WebViewHelpActivity's bridgeWebView and titleView from the window's decor view or a given
 * root; both lookups are optional, so a missing view leaves its field null. unbind clears both
 * fields and the stored target, and a second call throws IllegalStateException.
 */
package towin.xzs.v2.webView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.TitleView;
import towin.xzs.v2.webView.birdge.BridgeWebView;

public class WebViewHelpActivity_ViewBinding implements Unbinder {
  private WebViewHelpActivity target;

  public WebViewHelpActivity_ViewBinding(WebViewHelpActivity target) {
    // With no root given, lookups start at the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewHelpActivity_ViewBinding(WebViewHelpActivity target, View source) {
    this.target = target;

    target.bridgeWebView = Utils.findOptionalViewAsType(source, R.id.bdwebview, "field 'bridgeWebView'", BridgeWebView.class);
    target.titleView = Utils.findOptionalViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
  }

  @Override
  public void unbind() {
    WebViewHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bridgeWebView = null;
    target.titleView = null;
  }
}
