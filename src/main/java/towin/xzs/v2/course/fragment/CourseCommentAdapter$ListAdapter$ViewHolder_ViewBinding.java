/*
 * Binds the views of one reply row into ListAdapter.ViewHolder and later releases them. The ids
 * match those of the top-level Holder because ListAdapter inflates the same row layout for
 * replies, so both bindings fail in the same way if that layout loses an id. The constructor runs
 * once per newly inflated row, from ButterKnife.bind in ViewHolder's constructor. After that,
 * ListAdapter reuses the holder through the row's tag, and unbind nulls every field exactly once.
 */
package towin.xzs.v2.course.fragment;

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

public class CourseCommentAdapter$ListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The reply holder being filled. It is nulled by unbind so that a second call can be detected.
   */
  private CourseCommentAdapter.ListAdapter.ViewHolder target;

  public CourseCommentAdapter$ListAdapter$ViewHolder_ViewBinding(CourseCommentAdapter.ListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view to the stated class. A missing view
    // or one of the wrong type throws, with the quoted field name in the message.
    target.i4tlc_img = Utils.findRequiredViewAsType(source, R.id.i4tlc_img, "field 'i4tlc_img'", CircleImageView.class);
    target.i4tlc_name = Utils.findRequiredViewAsType(source, R.id.i4tlc_name, "field 'i4tlc_name'", TextView.class);
    target.i4tlc_lab_img = Utils.findRequiredViewAsType(source, R.id.i4tlc_lab_img, "field 'i4tlc_lab_img'", ImageView.class);
    target.i4tlc_zan_img = Utils.findRequiredViewAsType(source, R.id.i4tlc_zan_img, "field 'i4tlc_zan_img'", ImageView.class);
    target.i4tlc_zan_count = Utils.findRequiredViewAsType(source, R.id.i4tlc_zan_count, "field 'i4tlc_zan_count'", TextView.class);
    target.i4tlc_zan = Utils.findRequiredViewAsType(source, R.id.i4tlc_zan, "field 'i4tlc_zan'", LinearLayout.class);
    target.i4tlc_top = Utils.findRequiredViewAsType(source, R.id.i4tlc_top, "field 'i4tlc_top'", TextView.class);
    target.i4tlc_content = Utils.findRequiredViewAsType(source, R.id.i4tlc_content, "field 'i4tlc_content'", TextView.class);
    target.i4tlc_content_more = Utils.findRequiredViewAsType(source, R.id.i4tlc_content_more, "field 'i4tlc_content_more'", TextView.class);
    target.i4tlc_grid = Utils.findRequiredViewAsType(source, R.id.i4tlc_grid, "field 'i4tlc_grid'", NoScrollGridView.class);
    target.i4ct_one_img = Utils.findRequiredViewAsType(source, R.id.i4ct_one_img, "field 'i4ct_one_img'", ImageView.class);
    target.i4ct_one_play = Utils.findRequiredViewAsType(source, R.id.i4ct_one_play, "field 'i4ct_one_play'", ImageView.class);
    target.i4tlc_one = Utils.findRequiredViewAsType(source, R.id.i4tlc_one, "field 'i4tlc_one'", RelativeLayout.class);
    target.i4ct_audio_img = Utils.findRequiredViewAsType(source, R.id.i4ct_audio_img, "field 'i4ct_audio_img'", ImageView.class);
    target.i4ct_audio_time = Utils.findRequiredViewAsType(source, R.id.i4ct_audio_time, "field 'i4ct_audio_time'", TextView.class);
    target.i4ct_audio = Utils.findRequiredViewAsType(source, R.id.i4ct_audio, "field 'i4ct_audio'", RelativeLayout.class);
    target.i4tlc_time = Utils.findRequiredViewAsType(source, R.id.i4tlc_time, "field 'i4tlc_time'", TextView.class);
    target.i4tlc_lab_txt = Utils.findRequiredViewAsType(source, R.id.i4tlc_lab_txt, "field 'i4tlc_lab_txt'", TextView.class);
    target.i4tlc_reply_txt = Utils.findRequiredViewAsType(source, R.id.i4tlc_reply_txt, "field 'i4tlc_reply_txt'", TextView.class);
    target.i4tlc_more = Utils.findRequiredViewAsType(source, R.id.i4tlc_more, "field 'i4tlc_more'", ImageView.class);
    // i4tlc_list is bound even though ListAdapter always hides it in reply rows, because the
    // shared layout contains it.
    target.i4tlc_list = Utils.findRequiredViewAsType(source, R.id.i4tlc_list, "field 'i4tlc_list'", MyListView.class);
    // Bound as a plain View, so any view type with this id works.
    target.i4tlc_line = Utils.findRequiredView(source, R.id.i4tlc_line, "field 'i4tlc_line'");
    target.i4tlc_body = Utils.findRequiredViewAsType(source, R.id.i4tlc_body, "field 'i4tlc_body'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseCommentAdapter.ListAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer points at the holder even while the fields below are
    // being nulled.
    this.target = null;

    // Each field is reset to null, so views of a released row are not kept alive through the
    // holder.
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
