/*
 * Finds the five views that VideoCommentChildFragment.ViewHolder uses under a source view and
 * assigns them to its fields, then clears them again on unbind. The constructor looks up each id
 * and casts the view to the field's type. unbind drops the stored target first and then nulls each
 * field, so the holder can be bound only once per instance.
 */
package towin.xzs.v2.new_version.videolist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import towin.xzs.v2.R;

public class VideoCommentChildFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled here; null once unbind has run, which is the state unbind
   * checks.
   */
  private VideoCommentChildFragment.ViewHolder target;

  @UiThread
  public VideoCommentChildFragment$ViewHolder_ViewBinding(VideoCommentChildFragment.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup names the field in its message, so a missing id or a wrong view type fails here
    // at bind time instead of leaving a null field for later.
    target.inmcl_title = Utils.findRequiredViewAsType(source, R.id.inmcl_title, "field 'inmcl_title'", TextView.class);
    target.inmcl_close = Utils.findRequiredViewAsType(source, R.id.inmcl_close, "field 'inmcl_close'", ImageView.class);
    target.inmcl_list = Utils.findRequiredViewAsType(source, R.id.inmcl_list, "field 'inmcl_list'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.inmcl_edit_bd = Utils.findRequiredViewAsType(source, R.id.inmcl_edit_bd, "field 'inmcl_edit_bd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCommentChildFragment.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inmcl_title = null;
    target.inmcl_close = null;
    target.inmcl_list = null;
    target.loading = null;
    target.inmcl_edit_bd = null;
  }
}
