/*
 * Binds the web view of a CourseHtmlAdapter.Holder by id. The lookup is optional, so a layout
 * without that id leaves webview null instead of throwing. unbind() clears the field and throws on
 * a second call.
 */
package towin.xzs.v2.course.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class CourseHtmlAdapter$Holder_ViewBinding implements Unbinder {
  private CourseHtmlAdapter.Holder target;

  public CourseHtmlAdapter$Holder_ViewBinding(CourseHtmlAdapter.Holder target, View source) {
    this.target = target;

    target.webview = Utils.findOptionalViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    CourseHtmlAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
