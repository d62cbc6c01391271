/*
 * Connects each view field of DetialCommentAdapter.Holder to the matching view inside a comment
 * row, and later clears those links. The constructor looks up all seventeen ids under the row's
 * root view and writes the results straight into the holder's fields. unbind reverses this by
 * setting the same fields to null. The lookups are optional, so a layout that lacks one of the ids
 * leaves that field null instead of stopping the binding.
 */
package towin.xzs.v2.new_version.detial.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CircleImageView;
import towin.xzs.v2.View.NoScrollGridView;

public class DetialCommentAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which marks this binding as spent.
   */
  private DetialCommentAdapter.Holder target;

  /**
   * Each lookup casts the found view to the stated class. A view of a different class stops the
   * binding with an exception that names the field given in quotes.
   */
  public DetialCommentAdapter$Holder_ViewBinding(DetialCommentAdapter.Holder target, View source) {
    this.target = target;

    target.indc_header = Utils.findOptionalViewAsType(source, R.id.indc_header, "field 'indc_header'", CircleImageView.class);
    target.indc_name = Utils.findOptionalViewAsType(source, R.id.indc_name, "field 'indc_name'", TextView.class);
    target.indc_time = Utils.findOptionalViewAsType(source, R.id.indc_time, "field 'indc_time'", TextView.class);
    target.indc_zan_img = Utils.findOptionalViewAsType(source, R.id.indc_zan_img, "field 'indc_zan_img'", ImageView.class);
    target.indc_zancount = Utils.findOptionalViewAsType(source, R.id.indc_zancount, "field 'indc_zancount'", TextView.class);
    target.indc_zan_bd = Utils.findOptionalViewAsType(source, R.id.indc_zan_bd, "field 'indc_zan_bd'", LinearLayout.class);
    target.indc_content = Utils.findOptionalViewAsType(source, R.id.indc_content, "field 'indc_content'", TextView.class);
    target.indc_grid = Utils.findOptionalViewAsType(source, R.id.indc_grid, "field 'indc_grid'", NoScrollGridView.class);
    target.indc_one_img = Utils.findOptionalViewAsType(source, R.id.indc_one_img, "field 'indc_one_img'", ImageView.class);
    target.indc_one_play = Utils.findOptionalViewAsType(source, R.id.indc_one_play, "field 'indc_one_play'", ImageView.class);
    target.indc_one = Utils.findOptionalViewAsType(source, R.id.indc_one, "field 'indc_one'", RelativeLayout.class);
    target.indc_audio_img = Utils.findOptionalViewAsType(source, R.id.indc_audio_img, "field 'indc_audio_img'", ImageView.class);
    target.indc_audio_time = Utils.findOptionalViewAsType(source, R.id.indc_audio_time, "field 'indc_audio_time'", TextView.class);
    target.indc_audio = Utils.findOptionalViewAsType(source, R.id.indc_audio, "field 'indc_audio'", RelativeLayout.class);
    target.indc_list_bd = Utils.findOptionalViewAsType(source, R.id.indc_list_bd, "field 'indc_list_bd'", LinearLayout.class);
    target.indc_list = Utils.findOptionalViewAsType(source, R.id.indc_list, "field 'indc_list'", RecyclerView.class);
    target.indc_list_more = Utils.findOptionalViewAsType(source, R.id.indc_list_more, "field 'indc_list_more'", TextView.class);
  }

  @Override
  public void unbind() {
    DetialCommentAdapter.Holder target = this.target;
    // A second call to unbind finds target already null and throws, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this instance no longer refers to the holder once unbinding
    // starts.
    this.target = null;

    // Setting every bound field to null drops the holder's references to the row views, mirroring
    // the constructor field for field.
    target.indc_header = null;
    target.indc_name = null;
    target.indc_time = null;
    target.indc_zan_img = null;
    target.indc_zancount = null;
    target.indc_zan_bd = null;
    target.indc_content = null;
    target.indc_grid = null;
    target.indc_one_img = null;
    target.indc_one_play = null;
    target.indc_one = null;
    target.indc_audio_img = null;
    target.indc_audio_time = null;
    target.indc_audio = null;
    target.indc_list_bd = null;
    target.indc_list = null;
    target.indc_list_more = null;
  }
}
