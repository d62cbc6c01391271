/*
 * Fills WebViewActivity's eleven view fields from a view tree and sets them all back to null on
 * unbind. Six fields are optional and may stay null when the layout lacks them; five are required
 * and throw if they are missing.
 */
package towin.xzs.v2.webView;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import towin.xzs.v2.R;
import towin.xzs.v2.webView.birdge.BridgeWebView;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // The first six lookups are optional and leave their field null when the id is absent. Note
    // that bridgeWebView is found under the id R.id.web, not under an id with its own name.
    target.bridgeWebView = Utils.findOptionalViewAsType(source, R.id.web, "field 'bridgeWebView'", BridgeWebView.class);
    target.loading_body = Utils.findOptionalViewAsType(source, R.id.loading_body, "field 'loading_body'", RelativeLayout.class);
    target.loading_txt = Utils.findOptionalViewAsType(source, R.id.loading_txt, "field 'loading_txt'", TextView.class);
    target.indicator = Utils.findOptionalViewAsType(source, R.id.indicator, "field 'indicator'", AVLoadingIndicatorView.class);
    target.web_bg = Utils.findOptionalViewAsType(source, R.id.web_bg, "field 'web_bg'", RelativeLayout.class);
    target.root = Utils.findOptionalViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    // From here on the bindings are required: the layout must contain title, back, close, share
    // and progressbar, or the constructor throws.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // Unbinding twice throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, both optional and required, so the activity no longer holds
    // references to its views.
    target.bridgeWebView = null;
    target.loading_body = null;
    target.loading_txt = null;
    target.indicator = null;
    target.web_bg = null;
    target.root = null;
    target.title = null;
    target.back = null;
    target.close = null;
    target.share = null;
    target.progressbar = null;
  }
}
