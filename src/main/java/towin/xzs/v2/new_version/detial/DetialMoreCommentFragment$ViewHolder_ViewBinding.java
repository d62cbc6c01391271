/*
 * Binds the five views of the more-comments panel onto a DetialMoreCommentFragment.ViewHolder, and
 * clears them again on unbind. The constructor looks up each view by id inside the given source
 * view and casts it to the field's type. unbind nulls the same fields and can run only once per
 * binding.
 */
package towin.xzs.v2.new_version.detial;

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

public class DetialMoreCommentFragment$ViewHolder_ViewBinding implements Unbinder {
  private DetialMoreCommentFragment.ViewHolder target;

  @UiThread
  public DetialMoreCommentFragment$ViewHolder_ViewBinding(DetialMoreCommentFragment.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if source lacks the id, Utils throws and names the field in the
    // message, rather than leaving the field null.
    target.inmcl_title = Utils.findRequiredViewAsType(source, R.id.inmcl_title, "field 'inmcl_title'", TextView.class);
    target.inmcl_close = Utils.findRequiredViewAsType(source, R.id.inmcl_close, "field 'inmcl_close'", ImageView.class);
    target.inmcl_list = Utils.findRequiredViewAsType(source, R.id.inmcl_list, "field 'inmcl_list'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.inmcl_edit_bd = Utils.findRequiredViewAsType(source, R.id.inmcl_edit_bd, "field 'inmcl_edit_bd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetialMoreCommentFragment.ViewHolder target = this.target;
    // A second unbind finds target already cleared and throws, so each binding must be unbound at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inmcl_title = null;
    target.inmcl_close = null;
    target.inmcl_list = null;
    target.loading = null;
    target.inmcl_edit_bd = null;
  }
}
