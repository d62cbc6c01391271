/*
 * Binds WebViewSimpleActivity's web view, title and back views from the window's decor view or a
 * given root. The web view lookup is optional and leaves its field null when absent, while title
 * and back are required lookups that fail at bind time if missing. unbind clears all three fields
 * and the stored target, and a second call throws IllegalStateException.
 */
package towin.xzs.v2.webView;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class WebViewSimpleActivity_ViewBinding implements Unbinder {
  private WebViewSimpleActivity target;

  public WebViewSimpleActivity_ViewBinding(WebViewSimpleActivity target) {
    // With no root given, lookups start at the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewSimpleActivity_ViewBinding(WebViewSimpleActivity target, View source) {
    this.target = target;

    target.bridgeWebView = Utils.findOptionalViewAsType(source, R.id.web, "field 'bridgeWebView'", WebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    WebViewSimpleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bridgeWebView = null;
    target.title = null;
    target.back = null;
  }
}
