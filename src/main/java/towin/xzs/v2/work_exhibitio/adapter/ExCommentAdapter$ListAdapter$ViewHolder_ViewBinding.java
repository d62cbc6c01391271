/*
 * Binds the holder used for rows inside a comment's reply list. Reply rows inflate the same layout
 * as top-level comment rows, so the ids and field types match the top-level holder's binder one
 * for one. The constructor fills each field from the row's root view. unbind releases the holder
 * reference, then nulls every field, and may be called only once.
 */
package towin.xzs.v2.work_exhibitio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.View.MyListView;
import towin.xzs.v2.View.NoScrollGridView;

public class ExCommentAdapter$ListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbound. A null here turns a second unbind into an IllegalStateException.
   */
  private ExCommentAdapter.ListAdapter.ViewHolder target;

  public ExCommentAdapter$ListAdapter$ViewHolder_ViewBinding(
      ExCommentAdapter.ListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is optional, so an id absent from the inflated layout gives a null field rather
    // than an error. A view of a different type than the field still throws, and the error names
    // the field using the quoted description.
    target.i4tlc_img = Utils.findOptionalViewAsType(source, R.id.i4tlc_img, "field 'i4tlc_img'", CircleImageView.class);
    target.i4tlc_name = Utils.findOptionalViewAsType(source, R.id.i4tlc_name, "field 'i4tlc_name'", TextView.class);
    target.i4tlc_lab_img = Utils.findOptionalViewAsType(source, R.id.i4tlc_lab_img, "field 'i4tlc_lab_img'", ImageView.class);
    target.i4tlc_zan_img = Utils.findOptionalViewAsType(source, R.id.i4tlc_zan_img, "field 'i4tlc_zan_img'", ImageView.class);
    target.i4tlc_zan_count = Utils.findOptionalViewAsType(source, R.id.i4tlc_zan_count, "field 'i4tlc_zan_count'", TextView.class);
    target.i4tlc_zan = Utils.findOptionalViewAsType(source, R.id.i4tlc_zan, "field 'i4tlc_zan'", LinearLayout.class);
    target.i4tlc_top = Utils.findOptionalViewAsType(source, R.id.i4tlc_top, "field 'i4tlc_top'", TextView.class);
    target.i4tlc_content = Utils.findOptionalViewAsType(source, R.id.i4tlc_content, "field 'i4tlc_content'", TextView.class);
    target.i4tlc_content_more = Utils.findOptionalViewAsType(source, R.id.i4tlc_content_more, "field 'i4tlc_content_more'", TextView.class);
    target.i4tlc_grid = Utils.findOptionalViewAsType(source, R.id.i4tlc_grid, "field 'i4tlc_grid'", NoScrollGridView.class);
    target.i4ct_one_img = Utils.findOptionalViewAsType(source, R.id.i4ct_one_img, "field 'i4ct_one_img'", ImageView.class);
    target.i4ct_one_play = Utils.findOptionalViewAsType(source, R.id.i4ct_one_play, "field 'i4ct_one_play'", ImageView.class);
    target.i4tlc_one = Utils.findOptionalViewAsType(source, R.id.i4tlc_one, "field 'i4tlc_one'", RelativeLayout.class);
    target.i4ct_audio_img = Utils.findOptionalViewAsType(source, R.id.i4ct_audio_img, "field 'i4ct_audio_img'", ImageView.class);
    target.i4ct_audio_time = Utils.findOptionalViewAsType(source, R.id.i4ct_audio_time, "field 'i4ct_audio_time'", TextView.class);
    target.i4ct_audio = Utils.findOptionalViewAsType(source, R.id.i4ct_audio, "field 'i4ct_audio'", RelativeLayout.class);
    target.i4tlc_time = Utils.findOptionalViewAsType(source, R.id.i4tlc_time, "field 'i4tlc_time'", TextView.class);
    target.i4tlc_lab_txt = Utils.findOptionalViewAsType(source, R.id.i4tlc_lab_txt, "field 'i4tlc_lab_txt'", TextView.class);
    target.i4tlc_reply_txt = Utils.findOptionalViewAsType(source, R.id.i4tlc_reply_txt, "field 'i4tlc_reply_txt'", TextView.class);
    target.i4tlc_more = Utils.findOptionalViewAsType(source, R.id.i4tlc_more, "field 'i4tlc_more'", ImageView.class);
    target.i4tlc_list = Utils.findOptionalViewAsType(source, R.id.i4tlc_list, "field 'i4tlc_list'", MyListView.class);
    // No cast is needed because the field is declared as View; an absent id simply gives null.
    target.i4tlc_line = source.findViewById(R.id.i4tlc_line);
    // The reply list repaints this container's background on every bind, so this view has to
    // resolve for a reply row to render.
    target.i4tlc_body = Utils.findOptionalViewAsType(source, R.id.i4tlc_body, "field 'i4tlc_body'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExCommentAdapter.ListAdapter.ViewHolder target = this.target;
    // A repeated call lands here because the reference was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields is what the null check above relies on for later
    // calls.
    this.target = null;

    // Nulling the fields lets the row's views be collected. This matters because the reply list
    // keeps each holder alive through its row view's tag.
    target.i4tlc_img = null;
    target.i4tlc_name = null;
    target.i4tlc_lab_img = null;
    target.i4tlc_zan_img = null;
    target.i4tlc_zan_count = null;
    target.i4tlc_zan = null;
    target.i4tlc_top = null;
    target.i4tlc_content = null;
    target.i4tlc_content_more = null;
    target.i4tlc_grid = null;
    target.i4ct_one_img = null;
    target.i4ct_one_play = null;
    target.i4tlc_one = null;
    target.i4ct_audio_img = null;
    target.i4ct_audio_time = null;
    target.i4ct_audio = null;
    target.i4tlc_time = null;
    target.i4tlc_lab_txt = null;
    target.i4tlc_reply_txt = null;
    target.i4tlc_more = null;
    target.i4tlc_list = null;
    target.i4tlc_line = null;
    target.i4tlc_body = null;
  }
}
