/*
 * Connects AlbumSelectActivity's ten view fields to the views with matching ids, and clears them
 * again. The one-argument constructor looks views up under the activity window's decor view, while
 * the two-argument one accepts any root view. Each lookup is required, so a missing id or a view
 * of the wrong class fails at bind time with the field name in the message.
 */
package towin.xzs.v2.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class AlbumSelectActivity_ViewBinding implements Unbinder {
  private AlbumSelectActivity target;

  public AlbumSelectActivity_ViewBinding(AlbumSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlbumSelectActivity_ViewBinding(AlbumSelectActivity target, View source) {
    this.target = target;

    target.alb_back = Utils.findRequiredViewAsType(source, R.id.alb_back, "field 'alb_back'", TextView.class);
    target.alb_title_text = Utils.findRequiredViewAsType(source, R.id.alb_title_text, "field 'alb_title_text'", TextView.class);
    target.alb_title_arrow = Utils.findRequiredViewAsType(source, R.id.alb_title_arrow, "field 'alb_title_arrow'", ImageView.class);
    target.alb_title = Utils.findRequiredViewAsType(source, R.id.alb_title, "field 'alb_title'", LinearLayout.class);
    target.alb_comit = Utils.findRequiredViewAsType(source, R.id.alb_comit, "field 'alb_comit'", TextView.class);
    target.alb_top = Utils.findRequiredViewAsType(source, R.id.alb_top, "field 'alb_top'", RelativeLayout.class);
    target.alb_preview = Utils.findRequiredViewAsType(source, R.id.alb_preview, "field 'alb_preview'", TextView.class);
    target.alb_bottom = Utils.findRequiredViewAsType(source, R.id.alb_bottom, "field 'alb_bottom'", RelativeLayout.class);
    target.alb_list = Utils.findRequiredViewAsType(source, R.id.alb_list, "field 'alb_list'", RecyclerView.class);
    target.alb_list_4_folder = Utils.findRequiredViewAsType(source, R.id.alb_list_4_folder, "field 'alb_list_4_folder'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AlbumSelectActivity target = this.target;
    // unbind works once: the target reference is dropped first, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound view field is set to null so the activity no longer holds its views.
    target.alb_back = null;
    target.alb_title_text = null;
    target.alb_title_arrow = null;
    target.alb_title = null;
    target.alb_comit = null;
    target.alb_top = null;
    target.alb_preview = null;
    target.alb_bottom = null;
    target.alb_list = null;
    target.alb_list_4_folder = null;
  }
}
