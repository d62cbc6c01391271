/*
 * Looks up the 23 views of the ranking panel under a source view and stores them in the fields of
 * a LandRankingFragment.ViewHolder. unbind reverses this by nulling the same fields. The
 * constructor is marked for the UI thread. unbind works once: it clears the target reference
 * first, so a later call finds null and throws.
 */
package towin.xzs.v2.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.AutoScrollView;
import towin.xzs.v2.View.CircleImageView;

public class LandRankingFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled. It is set to null on unbind so this binder no longer reaches
   * the holder and a repeated unbind can be detected.
   */
  private LandRankingFragment.ViewHolder target;

  @UiThread
  public LandRankingFragment$ViewHolder_ViewBinding(LandRankingFragment.ViewHolder target,
      View source) {
    // The target is stored before any lookup. If a lookup throws, construction fails and no binder
    // exists to unbind.
    this.target = target;

    // Every lookup is required: if the layout lacks an id, or the view under it has a different
    // class, binding fails at once with the quoted field name rather than leaving a null field
    // behind.
    target.fr2_scuess = Utils.findRequiredViewAsType(source, R.id.fr2_scuess, "field 'fr2_scuess'", RelativeLayout.class);
    // AutoScrollView and CircleImageView are app view classes, so the layout must declare exactly
    // those types under these ids.
    target.f2r_autoscroll = Utils.findRequiredViewAsType(source, R.id.f2r_autoscroll, "field 'f2r_autoscroll'", AutoScrollView.class);
    target.fr2_error = Utils.findRequiredViewAsType(source, R.id.fr2_error, "field 'fr2_error'", RelativeLayout.class);
    target.f2r_user_img_e = Utils.findRequiredViewAsType(source, R.id.f2r_user_img_e, "field 'f2r_user_img_e'", CircleImageView.class);
    target.f2r_user_name_e = Utils.findRequiredViewAsType(source, R.id.f2r_user_name_e, "field 'f2r_user_name_e'", TextView.class);
    target.f2r_center_content = Utils.findRequiredViewAsType(source, R.id.f2r_center_content, "field 'f2r_center_content'", TextView.class);
    target.f2r_center_lab = Utils.findRequiredViewAsType(source, R.id.f2r_center_lab, "field 'f2r_center_lab'", TextView.class);
    target.f2r_jinji_e = Utils.findRequiredViewAsType(source, R.id.f2r_jinji_e, "field 'f2r_jinji_e'", TextView.class);
    target.f2r_taotai_e = Utils.findRequiredViewAsType(source, R.id.f2r_taotai_e, "field 'f2r_taotai_e'", TextView.class);
    target.f2r_user_img = Utils.findRequiredViewAsType(source, R.id.f2r_user_img, "field 'f2r_user_img'", CircleImageView.class);
    target.f2r_user_name = Utils.findRequiredViewAsType(source, R.id.f2r_user_name, "field 'f2r_user_name'", TextView.class);
    target.f2r_jinji = Utils.findRequiredViewAsType(source, R.id.f2r_jinji, "field 'f2r_jinji'", TextView.class);
    target.f2r_taotai = Utils.findRequiredViewAsType(source, R.id.f2r_taotai, "field 'f2r_taotai'", TextView.class);
    target.f2r_baoming = Utils.findRequiredViewAsType(source, R.id.f2r_baoming, "field 'f2r_baoming'", TextView.class);
    target.f2r_finish = Utils.findRequiredViewAsType(source, R.id.f2r_finish, "field 'f2r_finish'", ImageView.class);
    target.f2r_light = Utils.findRequiredViewAsType(source, R.id.f2r_light, "field 'f2r_light'", ImageView.class);
    target.f2r_body = Utils.findRequiredViewAsType(source, R.id.f2r_body, "field 'f2r_body'", LinearLayout.class);
    target.f2r_all = Utils.findRequiredViewAsType(source, R.id.f2r_all, "field 'f2r_all'", RelativeLayout.class);
    target.f2r_rank_title = Utils.findRequiredViewAsType(source, R.id.f2r_rank_title, "field 'f2r_rank_title'", TextView.class);
    target.f2r_rank_content = Utils.findRequiredViewAsType(source, R.id.f2r_rank_content, "field 'f2r_rank_content'", TextView.class);
    target.f2r_rank_bm = Utils.findRequiredViewAsType(source, R.id.f2r_rank_bm, "field 'f2r_rank_bm'", TextView.class);
    target.f2r_recycle = Utils.findRequiredViewAsType(source, R.id.f2r_recycle, "field 'f2r_recycle'", RecyclerView.class);
    target.f2rl_left = Utils.findRequiredViewAsType(source, R.id.f2rl_left, "field 'f2rl_left'", LinearLayout.class);
  }

  /**
   * CallSuper means a subclass that overrides unbind must still call this version, or the fields
   * stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local before the field is cleared, so the nulling below still reaches the
    // holder.
    LandRankingFragment.ViewHolder target = this.target;
    // The field is null only after an earlier unbind, so a second call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same 23 fields set in the constructor, so the holder stops keeping those views
    // alive.
    target.fr2_scuess = null;
    target.f2r_autoscroll = null;
    target.fr2_error = null;
    target.f2r_user_img_e = null;
    target.f2r_user_name_e = null;
    target.f2r_center_content = null;
    target.f2r_center_lab = null;
    target.f2r_jinji_e = null;
    target.f2r_taotai_e = null;
    target.f2r_user_img = null;
    target.f2r_user_name = null;
    target.f2r_jinji = null;
    target.f2r_taotai = null;
    target.f2r_baoming = null;
    target.f2r_finish = null;
    target.f2r_light = null;
    target.f2r_body = null;
    target.f2r_all = null;
    target.f2r_rank_title = null;
    target.f2r_rank_content = null;
    target.f2r_rank_bm = null;
    target.f2r_recycle = null;
    target.f2rl_left = null;
  }
}
