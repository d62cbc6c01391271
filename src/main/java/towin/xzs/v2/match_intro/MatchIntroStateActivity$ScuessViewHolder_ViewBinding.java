/*
 * Connects a ScuessViewHolder to the eight views of the result layout it is built from, and later
 * disconnects them. ButterKnife.bind in the holder's constructor creates this binding. The
 * constructor fills every annotated field through a required, type-checked lookup by resource id.
 * A layout that lacks one of these ids, or holds a different view class, therefore fails at bind
 * time. unbind releases the holder's view references and may run only once.
 */
package towin.xzs.v2.match_intro;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.NoScrollGridView;

public class MatchIntroStateActivity$ScuessViewHolder_ViewBinding implements Unbinder {
  private MatchIntroStateActivity.ScuessViewHolder target;

  /**
   * source is the root of the inflated result layout, and the lookups search beneath it. The
   * description strings only label the field in the error raised when an id is absent.
   */
  public MatchIntroStateActivity$ScuessViewHolder_ViewBinding(
      MatchIntroStateActivity.ScuessViewHolder target, View source) {
    this.target = target;

    target.miss_img = Utils.findRequiredViewAsType(source, R.id.miss_img, "field 'miss_img'", ImageView.class);
    target.miss_title = Utils.findRequiredViewAsType(source, R.id.miss_title, "field 'miss_title'", TextView.class);
    target.miss_content = Utils.findRequiredViewAsType(source, R.id.miss_content, "field 'miss_content'", TextView.class);
    target.miss_grid = Utils.findRequiredViewAsType(source, R.id.miss_grid, "field 'miss_grid'", NoScrollGridView.class);
    target.miss_back = Utils.findRequiredViewAsType(source, R.id.miss_back, "field 'miss_back'", TextView.class);
    target.miss_edit = Utils.findRequiredViewAsType(source, R.id.miss_edit, "field 'miss_edit'", TextView.class);
    target.misi_body = Utils.findRequiredViewAsType(source, R.id.misi_body, "field 'misi_body'", LinearLayout.class);
    target.mtc_body = Utils.findRequiredViewAsType(source, R.id.mtc_body, "field 'mtc_body'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MatchIntroStateActivity.ScuessViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.miss_img = null;
    target.miss_title = null;
    target.miss_content = null;
    target.miss_grid = null;
    target.miss_back = null;
    target.miss_edit = null;
    target.misi_body = null;
    target.mtc_body = null;
  }
}
