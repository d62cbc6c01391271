/*
 * Connects each timeline row's views to its holder fields and later releases them. The constructor
 * looks up every field in the inflated row by resource id. Most fields use the optional lookup, so
 * a row layout without a given id leaves that field null instead of failing. That is why the
 * adapter checks fields such as the title, the video container and the player for null before
 * using them. unbind releases the target first, so it can run once per binding, and a second call
 * throws.
 */
package towin.xzs.v2.new_version.userhome;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.liteav.demo.play.SuperPlayerViewV3;

import towin.xzs.v2.R;

public class UserHomeTimeLineListFragment$ItemAdapter$Holder_ViewBinding implements Unbinder {
  private UserHomeTimeLineListFragment.ItemAdapter.Holder target;

  public UserHomeTimeLineListFragment$ItemAdapter$Holder_ViewBinding(UserHomeTimeLineListFragment.ItemAdapter.Holder target,
      View source) {
    this.target = target;

    // The optional lookup is what lets the text, image and video layouts share one holder class
    // while each layout contains only some of these ids.
    target.inhitbtl_time = Utils.findOptionalViewAsType(source, R.id.inhitbtl_time, "field 'inhitbtl_time'", TextView.class);
    target.inhitbtl_title = Utils.findOptionalViewAsType(source, R.id.inhitbtl_title, "field 'inhitbtl_title'", TextView.class);
    target.inhitbtl_views = Utils.findOptionalViewAsType(source, R.id.inhitbtl_views, "field 'inhitbtl_views'", TextView.class);
    target.indct_gz_bt = Utils.findOptionalViewAsType(source, R.id.indct_gz_bt, "field 'indct_gz_bt'", RelativeLayout.class);
    target.indct_gz_count = Utils.findOptionalViewAsType(source, R.id.indct_gz_count, "field 'indct_gz_count'", TextView.class);
    // These three plain views are fetched with findViewById directly, which gives null for a
    // missing id without any type check.
    target.inhitbtl_line_top = source.findViewById(R.id.inhitbtl_line_top);
    target.inhitbtl_line_bottom = source.findViewById(R.id.inhitbtl_line_bottom);
    target.inhi_video = Utils.findOptionalViewAsType(source, R.id.inhi_video, "field 'inhi_video'", FrameLayout.class);
    target.inhi_video_click = source.findViewById(R.id.inhi_video_click);
    target.inhi_video_img = Utils.findOptionalViewAsType(source, R.id.inhi_video_img, "field 'inhi_video_img'", ImageView.class);
    target.inhi_video_play = Utils.findOptionalViewAsType(source, R.id.inhi_video_play, "field 'inhi_video_play'", ImageView.class);
    target.inhi_video_view = Utils.findOptionalViewAsType(source, R.id.inhi_video_view, "field 'inhi_video_view'", SuperPlayerViewV3.class);
    target.inhi_time = Utils.findOptionalViewAsType(source, R.id.inhi_time, "field 'inhi_time'", TextView.class);
    target.inhitbtl_txt_bd = Utils.findOptionalViewAsType(source, R.id.inhitbtl_txt_bd, "field 'inhitbtl_txt_bd'", LinearLayout.class);
    target.inhi_text = Utils.findOptionalViewAsType(source, R.id.inhi_text, "field 'inhi_text'", TextView.class);
    target.inhitbtl_img_list = Utils.findOptionalViewAsType(source, R.id.inhitbtl_img_list, "field 'inhitbtl_img_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserHomeTimeLineListFragment.ItemAdapter.Holder target = this.target;
    // The target is read into a local and then released, so a repeated unbind fails fast instead
    // of touching a holder this binding no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the references to the row's views, so they can be collected even
    // while the holder object is still referenced.
    target.inhitbtl_time = null;
    target.inhitbtl_title = null;
    target.inhitbtl_views = null;
    target.indct_gz_bt = null;
    target.indct_gz_count = null;
    target.inhitbtl_line_top = null;
    target.inhitbtl_line_bottom = null;
    target.inhi_video = null;
    target.inhi_video_click = null;
    target.inhi_video_img = null;
    target.inhi_video_play = null;
    target.inhi_video_view = null;
    target.inhi_time = null;
    target.inhitbtl_txt_bd = null;
    target.inhi_text = null;
    target.inhitbtl_img_list = null;
  }
}
