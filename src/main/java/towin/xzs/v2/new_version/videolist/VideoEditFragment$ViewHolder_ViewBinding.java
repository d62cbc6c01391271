/*
 * Fills every widget field of a VideoEditFragment.ViewHolder with the view of the matching id
 * found under a root view, and clears those fields again on unbind. The constructor does all
 * lookups at once, so a view that is missing or of the wrong type fails when the holder is built,
 * not when it is first used. unbind nulls its own target before clearing the fields, which makes a
 * second call throw instead of silently doing nothing.
 */
package towin.xzs.v2.new_version.videolist;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.NoScrollGridView;
import towin.xzs.v2.View.RecordCircleView;

public class VideoEditFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it stays set until unbind, and null afterwards marks
   * the bindings as already cleared.
   */
  private VideoEditFragment.ViewHolder target;

  /**
   * By Butterknife convention this is created by ButterKnife.bind(holder, view), which the
   * ViewHolder constructor calls with the fragment's inflated root as source.
   */
  public VideoEditFragment$ViewHolder_ViewBinding(VideoEditFragment.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the result to the given class; if the view
    // is absent or of another type, Butterknife throws IllegalStateException and uses the quoted
    // field description in the message, so every id here must exist in the layout.
    target.i4ce_close = Utils.findRequiredViewAsType(source, R.id.i4ce_close, "field 'i4ce_close'", ImageView.class);
    target.i4ce_select = Utils.findRequiredViewAsType(source, R.id.i4ce_select, "field 'i4ce_select'", RelativeLayout.class);
    target.i4ce_title = Utils.findRequiredViewAsType(source, R.id.i4ce_title, "field 'i4ce_title'", TextView.class);
    target.i4ce_title_arrow = Utils.findRequiredViewAsType(source, R.id.i4ce_title_arrow, "field 'i4ce_title_arrow'", ImageView.class);
    target.i4ce_comit = Utils.findRequiredViewAsType(source, R.id.i4ce_comit, "field 'i4ce_comit'", TextView.class);
    target.i4ce_set_top = Utils.findRequiredViewAsType(source, R.id.i4ce_set_top, "field 'i4ce_set_top'", TextView.class);
    target.i4ce_edit = Utils.findRequiredViewAsType(source, R.id.i4ce_edit, "field 'i4ce_edit'", EditText.class);
    target.i4ce_count = Utils.findRequiredViewAsType(source, R.id.i4ce_count, "field 'i4ce_count'", TextView.class);
    target.i4ce_audio_clean = Utils.findRequiredViewAsType(source, R.id.i4ce_audio_clean, "field 'i4ce_audio_clean'", ImageView.class);
    target.i4ce_audio_img = Utils.findRequiredViewAsType(source, R.id.i4ce_audio_img, "field 'i4ce_audio_img'", ImageView.class);
    target.i4ce_audio_time = Utils.findRequiredViewAsType(source, R.id.i4ce_audio_time, "field 'i4ce_audio_time'", TextView.class);
    target.i4ce_audio = Utils.findRequiredViewAsType(source, R.id.i4ce_audio, "field 'i4ce_audio'", RelativeLayout.class);
    target.i4ce_audio_body = Utils.findRequiredViewAsType(source, R.id.i4ce_audio_body, "field 'i4ce_audio_body'", RelativeLayout.class);
    target.i4ce_grid = Utils.findRequiredViewAsType(source, R.id.i4ce_grid, "field 'i4ce_grid'", NoScrollGridView.class);
    target.i4ce_tab_audio = Utils.findRequiredViewAsType(source, R.id.i4ce_tab_audio, "field 'i4ce_tab_audio'", ImageView.class);
    target.i4ce_tab_img = Utils.findRequiredViewAsType(source, R.id.i4ce_tab_img, "field 'i4ce_tab_img'", ImageView.class);
    target.i4ce_tab_video = Utils.findRequiredViewAsType(source, R.id.i4ce_tab_video, "field 'i4ce_tab_video'", ImageView.class);
    target.i4ce_bottom = Utils.findRequiredViewAsType(source, R.id.i4ce_bottom, "field 'i4ce_bottom'", RelativeLayout.class);
    target.i4ce_body = Utils.findRequiredViewAsType(source, R.id.i4ce_body, "field 'i4ce_body'", RelativeLayout.class);
    // The record button is the app's own RecordCircleView, so the layout must declare that exact
    // class for this cast to succeed.
    target.i4ce_record_bt = Utils.findRequiredViewAsType(source, R.id.i4ce_record_bt, "field 'i4ce_record_bt'", RecordCircleView.class);
    target.i4ce_record_img = Utils.findRequiredViewAsType(source, R.id.i4ce_record_img, "field 'i4ce_record_img'", ImageView.class);
    target.i4ce_record_second = Utils.findRequiredViewAsType(source, R.id.i4ce_record_second, "field 'i4ce_record_second'", TextView.class);
    target.i4ce_record_lab = Utils.findRequiredViewAsType(source, R.id.i4ce_record_lab, "field 'i4ce_record_lab'", TextView.class);
    target.i4ce_record_clean = Utils.findRequiredViewAsType(source, R.id.i4ce_record_clean, "field 'i4ce_record_clean'", RelativeLayout.class);
    target.i4ce_record_right = Utils.findRequiredViewAsType(source, R.id.i4ce_record_right, "field 'i4ce_record_right'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target has been set to null.
    VideoEditFragment.ViewHolder target = this.target;
    // Fails on a repeated unbind, because target is only null after an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the views, so a holder that outlives
    // its layout does not keep the view tree reachable.
    target.i4ce_close = null;
    target.i4ce_select = null;
    target.i4ce_title = null;
    target.i4ce_title_arrow = null;
    target.i4ce_comit = null;
    target.i4ce_set_top = null;
    target.i4ce_edit = null;
    target.i4ce_count = null;
    target.i4ce_audio_clean = null;
    target.i4ce_audio_img = null;
    target.i4ce_audio_time = null;
    target.i4ce_audio = null;
    target.i4ce_audio_body = null;
    target.i4ce_grid = null;
    target.i4ce_tab_audio = null;
    target.i4ce_tab_img = null;
    target.i4ce_tab_video = null;
    target.i4ce_bottom = null;
    target.i4ce_body = null;
    target.i4ce_record_bt = null;
    target.i4ce_record_img = null;
    target.i4ce_record_second = null;
    target.i4ce_record_lab = null;
    target.i4ce_record_clean = null;
    target.i4ce_record_right = null;
  }
}
