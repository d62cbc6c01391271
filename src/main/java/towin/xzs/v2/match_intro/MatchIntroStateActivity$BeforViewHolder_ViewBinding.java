/*
 * Binds the five views of a BeforViewHolder from an inflated layout and releases them again; the
 * holder's constructor reaches it through ButterKnife.bind. The constructor looks up each view by
 * resource id. Each view must exist with the stated type, or the lookup fails. unbind nulls the
 * same fields and refuses a second call.
 */
package towin.xzs.v2.match_intro;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CircleImageView;

public class MatchIntroStateActivity$BeforViewHolder_ViewBinding implements Unbinder {
  private MatchIntroStateActivity.BeforViewHolder target;

  public MatchIntroStateActivity$BeforViewHolder_ViewBinding(
      MatchIntroStateActivity.BeforViewHolder target, View source) {
    this.target = target;

    target.mibf_name = Utils.findRequiredViewAsType(source, R.id.mibf_name, "field 'mibf_name'", TextView.class);
    target.mibf_webview = Utils.findRequiredViewAsType(source, R.id.mibf_webview, "field 'mibf_webview'", WebView.class);
    target.mibf_body = Utils.findRequiredViewAsType(source, R.id.mibf_body, "field 'mibf_body'", LinearLayout.class);
    target.mibf_header = Utils.findRequiredViewAsType(source, R.id.mibf_header, "field 'mibf_header'", CircleImageView.class);
    target.mibf_change = Utils.findRequiredViewAsType(source, R.id.mibf_change, "field 'mibf_change'", ImageView.class);
  }

  @Override
  public void unbind() {
    MatchIntroStateActivity.BeforViewHolder target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a repeated call fails
    // loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mibf_name = null;
    target.mibf_webview = null;
    target.mibf_body = null;
    target.mibf_header = null;
    target.mibf_change = null;
  }
}
