/*
 * ButterKnife binding for WebViewActivityOld. It fills the activity's web view, progress bar,
 * layout root, title bar and back button fields from a view tree, and unbind later clears them.
 * onCreate uses these fields right after ButterKnife.bind, so each lookup here must succeed for a
 * layout that declares those ids.
 */
package towin.xzs.v2.webView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.webView.birdge.BridgeWebView;

import towin.xzs.v2.R;
import towin.xzs.v2.View.TitleView;

public class WebViewActivityOld_ViewBinding implements Unbinder {
  private WebViewActivityOld target;

  public WebViewActivityOld_ViewBinding(WebViewActivityOld target) {
    // Activities bind against the window's decor view, which contains the whole layout installed
    // by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivityOld_ViewBinding(WebViewActivityOld target, View source) {
    this.target = target;

    target.bridgeWebView = Utils.findOptionalViewAsType(source, R.id.bdwebview, "field 'bridgeWebView'", BridgeWebView.class);
    target.progressbar = Utils.findOptionalViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.root = Utils.findOptionalViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.titleView = Utils.findOptionalViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.backBtn = Utils.findOptionalViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    WebViewActivityOld target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bridgeWebView = null;
    target.progressbar = null;
    target.root = null;
    target.titleView = null;
    target.backBtn = null;
  }
}
