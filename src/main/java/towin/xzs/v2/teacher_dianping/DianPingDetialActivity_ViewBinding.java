/*
 * Finds every bound view of DianPingDetialActivity by id, stores each one in its matching field,
 * and clears those fields again on unbind. The single-argument constructor uses the window's decor
 * view as the root, so setContentView must already have run. Each lookup requires the view to be
 * present with the stated type; the quoted field name is what the error reports when it isn't.
 */
package towin.xzs.v2.teacher_dianping;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.View.NoScrollGridView;
import towin.xzs.v2.View.TitleView;

public class DianPingDetialActivity_ViewBinding implements Unbinder {
  private DianPingDetialActivity target;

  public DianPingDetialActivity_ViewBinding(DianPingDetialActivity target) {
    // Searches from the decor view, which holds the whole window content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public DianPingDetialActivity_ViewBinding(DianPingDetialActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws instead of returning null, so a missing id or a view of the
    // wrong type fails here, during bind, rather than later in set2view.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.dpd_name = Utils.findRequiredViewAsType(source, R.id.dpd_name, "field 'dpd_name'", TextView.class);
    target.dpd_class = Utils.findRequiredViewAsType(source, R.id.dpd_class, "field 'dpd_class'", TextView.class);
    target.i4tlc_content = Utils.findRequiredViewAsType(source, R.id.i4tlc_content, "field 'i4tlc_content'", TextView.class);
    target.i4tlc_grid = Utils.findRequiredViewAsType(source, R.id.i4tlc_grid, "field 'i4tlc_grid'", NoScrollGridView.class);
    target.i4tlc_time = Utils.findRequiredViewAsType(source, R.id.i4tlc_time, "field 'i4tlc_time'", TextView.class);
    target.dpd_t_body = Utils.findRequiredViewAsType(source, R.id.dpd_t_body, "field 'dpd_t_body'", RelativeLayout.class);
    target.i4tl_img = Utils.findRequiredViewAsType(source, R.id.i4tl_img, "field 'i4tl_img'", CircleImageView.class);
    target.i4tl_arrow = Utils.findRequiredViewAsType(source, R.id.i4tl_arrow, "field 'i4tl_arrow'", ImageView.class);
    target.i4tl_name = Utils.findRequiredViewAsType(source, R.id.i4tl_name, "field 'i4tl_name'", TextView.class);
    target.i4tl_lab_img = Utils.findRequiredViewAsType(source, R.id.i4tl_lab_img, "field 'i4tl_lab_img'", ImageView.class);
    target.i4i_top = Utils.findRequiredViewAsType(source, R.id.i4i_top, "field 'i4i_top'", RelativeLayout.class);
    target.i4tl_content = Utils.findRequiredViewAsType(source, R.id.i4tl_content, "field 'i4tl_content'", TextView.class);
    target.i4tlc_re_content = Utils.findRequiredViewAsType(source, R.id.i4tlc_re_content, "field 'i4tlc_re_content'", TextView.class);
    target.i4tlc_re_grid = Utils.findRequiredViewAsType(source, R.id.i4tlc_re_grid, "field 'i4tlc_re_grid'", NoScrollGridView.class);
    target.i4ct_audio_img = Utils.findRequiredViewAsType(source, R.id.i4ct_audio_img, "field 'i4ct_audio_img'", ImageView.class);
    target.i4ct_audio_time = Utils.findRequiredViewAsType(source, R.id.i4ct_audio_time, "field 'i4ct_audio_time'", TextView.class);
    target.i4ct_audio = Utils.findRequiredViewAsType(source, R.id.i4ct_audio, "field 'i4ct_audio'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DianPingDetialActivity target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views, so that code running after unbind can no longer use
    // them.
    target.titleView = null;
    target.dpd_name = null;
    target.dpd_class = null;
    target.i4tlc_content = null;
    target.i4tlc_grid = null;
    target.i4tlc_time = null;
    target.dpd_t_body = null;
    target.i4tl_img = null;
    target.i4tl_arrow = null;
    target.i4tl_name = null;
    target.i4tl_lab_img = null;
    target.i4i_top = null;
    target.i4tl_content = null;
    target.i4tlc_re_content = null;
    target.i4tlc_re_grid = null;
    target.i4ct_audio_img = null;
    target.i4ct_audio_time = null;
    target.i4ct_audio = null;
  }
}
