/*
 * Looks up the fourteen views of a DianpingOpusListAdapter.Holder in one row and assigns them to
 * the holder's fields. For the work, these are the avatar, name, remarks, media grid, time and
 * reply button. For the review, they are the body, text, media grid, audio row, audio icon and
 * duration label, plus the re-edit button and a divider. unbind sets every one of those fields
 * back to null, so the holder no longer references the row's views.
 */
package towin.xzs.v2.teacher_dianping.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.View.NoScrollGridView;

public class DianpingOpusListAdapter$Holder_ViewBinding implements Unbinder {
  private DianpingOpusListAdapter.Holder target;

  public DianpingOpusListAdapter$Holder_ViewBinding(DianpingOpusListAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup casts the view to the declared field type. The description string labels the
    // error raised when the id is missing or the view is of another class.
    target.i4tlc_img = Utils.findRequiredViewAsType(source, R.id.i4tlc_img, "field 'i4tlc_img'", CircleImageView.class);
    target.i4tlc_name = Utils.findRequiredViewAsType(source, R.id.i4tlc_name, "field 'i4tlc_name'", TextView.class);
    target.i4tlc_content = Utils.findRequiredViewAsType(source, R.id.i4tlc_content, "field 'i4tlc_content'", TextView.class);
    target.i4tlc_grid = Utils.findRequiredViewAsType(source, R.id.i4tlc_grid, "field 'i4tlc_grid'", NoScrollGridView.class);
    target.i4tlc_time = Utils.findRequiredViewAsType(source, R.id.i4tlc_time, "field 'i4tlc_time'", TextView.class);
    target.i4tlc_reply = Utils.findRequiredViewAsType(source, R.id.i4tlc_reply, "field 'i4tlc_reply'", TextView.class);
    target.i4tlc_re_body = Utils.findRequiredViewAsType(source, R.id.i4tlc_re_body, "field 'i4tlc_re_body'", LinearLayout.class);
    target.i4tlc_re_content = Utils.findRequiredViewAsType(source, R.id.i4tlc_re_content, "field 'i4tlc_re_content'", TextView.class);
    target.i4tlc_re_grid = Utils.findRequiredViewAsType(source, R.id.i4tlc_re_grid, "field 'i4tlc_re_grid'", NoScrollGridView.class);
    target.i4ct_audio = Utils.findRequiredViewAsType(source, R.id.i4ct_audio, "field 'i4ct_audio'", RelativeLayout.class);
    target.i4ct_audio_img = Utils.findRequiredViewAsType(source, R.id.i4ct_audio_img, "field 'i4ct_audio_img'", ImageView.class);
    target.i4ct_audio_time = Utils.findRequiredViewAsType(source, R.id.i4ct_audio_time, "field 'i4ct_audio_time'", TextView.class);
    target.i4tlc_reedit = Utils.findRequiredViewAsType(source, R.id.i4tlc_reedit, "field 'i4tlc_reedit'", TextView.class);
    // The divider is bound as a plain View with no cast, because convert only changes its
    // visibility.
    target.i4tlc_line = Utils.findRequiredView(source, R.id.i4tlc_line, "field 'i4tlc_line'");
  }

  @Override
  public void unbind() {
    DianpingOpusListAdapter.Holder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.i4tlc_img = null;
    target.i4tlc_name = null;
    target.i4tlc_content = null;
    target.i4tlc_grid = null;
    target.i4tlc_time = null;
    target.i4tlc_reply = null;
    target.i4tlc_re_body = null;
    target.i4tlc_re_content = null;
    target.i4tlc_re_grid = null;
    target.i4ct_audio = null;
    target.i4ct_audio_img = null;
    target.i4ct_audio_time = null;
    target.i4tlc_reedit = null;
    target.i4tlc_line = null;
  }
}
