/*
 * Connects each view field of DetialListAdapter.Holder to its view in a row and later clears those
 * fields. The constructor finds twenty-six ids under the source view with ButterKnife's optional
 * lookup. It stores the holder so that unbind can null the same twenty-six fields. unbind works
 * once per binding: it drops the holder reference before clearing, so a second call finds null and
 * throws.
 */
package towin.xzs.v2.new_version.videolist.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lankton.flowlayout.FlowLayout;

import com.tencent.liteav.demo.play.SuperPlayerViewV3;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CircleImageView;

public class DetialListAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding filled; it becomes null when unbind runs, and that null
   * is how a repeated unbind is detected.
   */
  private DetialListAdapter.Holder target;

  public DetialListAdapter$Holder_ViewBinding(DetialListAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup searches the source subtree for the id and casts the view to the given class. An
    // id missing from the layout leaves the field null. A view of another class raises an error,
    // and the quoted text names the field in that error.
    target.invd_img = Utils.findOptionalViewAsType(source, R.id.invd_img, "field 'invd_img'", ImageView.class);
    target.invd_play_img = Utils.findOptionalViewAsType(source, R.id.invd_play_img, "field 'invd_play_img'", ImageView.class);
    target.invd_play = Utils.findOptionalViewAsType(source, R.id.invd_play, "field 'invd_play'", FrameLayout.class);
    // The player view is bound like any other view; the adapter's play, pause and stop paths all
    // reach the player through this field.
    target.invd_video_view = Utils.findOptionalViewAsType(source, R.id.invd_video_view, "field 'invd_video_view'", SuperPlayerViewV3.class);
    target.invd_full_play = Utils.findOptionalViewAsType(source, R.id.invd_full_play, "field 'invd_full_play'", LinearLayout.class);
    target.invd_info_bd = Utils.findOptionalViewAsType(source, R.id.invd_info_bd, "field 'invd_info_bd'", LinearLayout.class);
    target.invd_right_bd = Utils.findOptionalViewAsType(source, R.id.invd_right_bd, "field 'invd_right_bd'", LinearLayout.class);
    target.invd_progress = Utils.findOptionalViewAsType(source, R.id.invd_progress, "field 'invd_progress'", SeekBar.class);
    target.invd_header = Utils.findOptionalViewAsType(source, R.id.invd_header, "field 'invd_header'", CircleImageView.class);
    target.invd_name_bd = Utils.findOptionalViewAsType(source, R.id.invd_name_bd, "field 'invd_name_bd'", LinearLayout.class);
    target.invd_name = Utils.findOptionalViewAsType(source, R.id.invd_name, "field 'invd_name'", TextView.class);
    target.invd_sex = Utils.findOptionalViewAsType(source, R.id.invd_sex, "field 'invd_sex'", ImageView.class);
    target.invd_info = Utils.findOptionalViewAsType(source, R.id.invd_info, "field 'invd_info'", TextView.class);
    target.invd_guanzhu = Utils.findOptionalViewAsType(source, R.id.invd_guanzhu, "field 'invd_guanzhu'", TextView.class);
    target.invd_content = Utils.findOptionalViewAsType(source, R.id.invd_content, "field 'invd_content'", TextView.class);
    target.invd_flow = Utils.findOptionalViewAsType(source, R.id.invd_flow, "field 'invd_flow'", FlowLayout.class);
    target.invd_des = Utils.findOptionalViewAsType(source, R.id.invd_des, "field 'invd_des'", TextView.class);
    target.invd_guozi_bd = Utils.findOptionalViewAsType(source, R.id.invd_guozi_bd, "field 'invd_guozi_bd'", LinearLayout.class);
    target.invd_guozi_img = Utils.findOptionalViewAsType(source, R.id.invd_guozi_img, "field 'invd_guozi_img'", ImageView.class);
    target.invd_guozi_txt = Utils.findOptionalViewAsType(source, R.id.invd_guozi_txt, "field 'invd_guozi_txt'", TextView.class);
    target.invd_com_bd = Utils.findOptionalViewAsType(source, R.id.invd_com_bd, "field 'invd_com_bd'", LinearLayout.class);
    target.invd_com_txt = Utils.findOptionalViewAsType(source, R.id.invd_com_txt, "field 'invd_com_txt'", TextView.class);
    target.invd_heart_bd = Utils.findOptionalViewAsType(source, R.id.invd_heart_bd, "field 'invd_heart_bd'", LinearLayout.class);
    target.invd_heart_img = Utils.findOptionalViewAsType(source, R.id.invd_heart_img, "field 'invd_heart_img'", ImageView.class);
    target.invd_heart_txt = Utils.findOptionalViewAsType(source, R.id.invd_heart_txt, "field 'invd_heart_txt'", TextView.class);
    target.invd_share_bd = Utils.findOptionalViewAsType(source, R.id.invd_share_bd, "field 'invd_share_bd'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local so that the field can be cleared first while the views are
    // still reachable.
    DetialListAdapter.Holder target = this.target;
    // A second unbind on the same binding ends here, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled, so the holder no longer keeps the row's views.
    target.invd_img = null;
    target.invd_play_img = null;
    target.invd_play = null;
    target.invd_video_view = null;
    target.invd_full_play = null;
    target.invd_info_bd = null;
    target.invd_right_bd = null;
    target.invd_progress = null;
    target.invd_header = null;
    target.invd_name_bd = null;
    target.invd_name = null;
    target.invd_sex = null;
    target.invd_info = null;
    target.invd_guanzhu = null;
    target.invd_content = null;
    target.invd_flow = null;
    target.invd_des = null;
    target.invd_guozi_bd = null;
    target.invd_guozi_img = null;
    target.invd_guozi_txt = null;
    target.invd_com_bd = null;
    target.invd_com_txt = null;
    target.invd_heart_bd = null;
    target.invd_heart_img = null;
    target.invd_heart_txt = null;
    target.invd_share_bd = null;
  }
}
