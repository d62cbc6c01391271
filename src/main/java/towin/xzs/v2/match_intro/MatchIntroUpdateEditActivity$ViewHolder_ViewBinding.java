/*
 * Binds the views of MatchIntroUpdateEditActivity.ViewHolder. The constructor looks up four views
 * by id inside the given source view and stores them on the target, and
 * Utils.findRequiredViewAsType throws if a view is missing or has the wrong type. unbind clears
 * the same four fields again.
 */
package towin.xzs.v2.match_intro;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class MatchIntroUpdateEditActivity$ViewHolder_ViewBinding implements Unbinder {
  private MatchIntroUpdateEditActivity.ViewHolder target;

  public MatchIntroUpdateEditActivity$ViewHolder_ViewBinding(MatchIntroUpdateEditActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.miu_name_edit = Utils.findRequiredViewAsType(source, R.id.miu_name_edit, "field 'miu_name_edit'", TextView.class);
    target.miu_school_edit = Utils.findRequiredViewAsType(source, R.id.miu_school_edit, "field 'miu_school_edit'", TextView.class);
    target.misi_body = Utils.findRequiredViewAsType(source, R.id.misi_body, "field 'misi_body'", LinearLayout.class);
    target.mtc_body = Utils.findRequiredViewAsType(source, R.id.mtc_body, "field 'mtc_body'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MatchIntroUpdateEditActivity.ViewHolder target = this.target;
    // unbind may run only once per binding. A second call finds target already null and throws
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.miu_name_edit = null;
    target.miu_school_edit = null;
    target.misi_body = null;
    target.mtc_body = null;
  }
}
