/*
 * Fills NewX5WebView's bridge_webview field from a view tree and clears it on unbind, so the
 * activity does not keep the view after unbinding.
 */
package towin.xzs.v2.webView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.webView.x5.X5WebView;

public class NewX5WebView_ViewBinding implements Unbinder {
  private NewX5WebView target;

  /**
   * Uses the window's decor view as the search root, which covers the whole content view.
   */
  public NewX5WebView_ViewBinding(NewX5WebView target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewX5WebView_ViewBinding(NewX5WebView target, View source) {
    this.target = target;

    // The view is required: if R.id.bridge_webview is absent from the tree, ButterKnife throws
    // rather than leaving the field null.
    target.bridge_webview = Utils.findRequiredViewAsType(source, R.id.bridge_webview, "field 'bridge_webview'", X5WebView.class);
  }

  @Override
  public void unbind() {
    NewX5WebView target = this.target;
    // Clearing target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bridge_webview = null;
  }
}
