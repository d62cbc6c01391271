/*
 * Wires the twelve views of an exhibition list row into ExMainListAdapter's Holder and releases
 * them. The constructor looks up the header strip, avatar, name, tag strip, share button, work
 * image, description, group text and the praise and comment icons with their counts. Each lookup
 * is optional, so a missing id leaves that field null. unbind first drops the holder reference and
 * then clears each field in the same order.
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

public class ExMainListAdapter$Holder_ViewBinding implements Unbinder {
  private ExMainListAdapter.Holder target;

  public ExMainListAdapter$Holder_ViewBinding(ExMainListAdapter.Holder target, View source) {
    this.target = target;

    // Each call casts the found view to the stated class, so the layout's view types must match
    // these field types.
    target.iex4_top = Utils.findOptionalViewAsType(source, R.id.iex4_top, "field 'iex4_top'", RelativeLayout.class);
    target.iex4_header = Utils.findOptionalViewAsType(source, R.id.iex4_header, "field 'iex4_header'", CircleImageView.class);
    target.iex4_name = Utils.findOptionalViewAsType(source, R.id.iex4_name, "field 'iex4_name'", TextView.class);
    target.iex4_tag = Utils.findOptionalViewAsType(source, R.id.iex4_tag, "field 'iex4_tag'", LinearLayout.class);
    target.iex4_share = Utils.findOptionalViewAsType(source, R.id.iex4_share, "field 'iex4_share'", ImageView.class);
    target.iex4_img = Utils.findOptionalViewAsType(source, R.id.iex4_img, "field 'iex4_img'", ImageView.class);
    target.iex4_content = Utils.findOptionalViewAsType(source, R.id.iex4_content, "field 'iex4_content'", TextView.class);
    target.iex4_class = Utils.findOptionalViewAsType(source, R.id.iex4_class, "field 'iex4_class'", TextView.class);
    target.iex4_zan = Utils.findOptionalViewAsType(source, R.id.iex4_zan, "field 'iex4_zan'", ImageView.class);
    target.iex4_zan_txt = Utils.findOptionalViewAsType(source, R.id.iex4_zan_txt, "field 'iex4_zan_txt'", TextView.class);
    target.iex4_com = Utils.findOptionalViewAsType(source, R.id.iex4_com, "field 'iex4_com'", ImageView.class);
    target.iex4_com_txt = Utils.findOptionalViewAsType(source, R.id.iex4_com_txt, "field 'iex4_com_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    ExMainListAdapter.Holder target = this.target;
    // The first unbind nulls target, so calling unbind again throws rather than clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iex4_top = null;
    target.iex4_header = null;
    target.iex4_name = null;
    target.iex4_tag = null;
    target.iex4_share = null;
    target.iex4_img = null;
    target.iex4_content = null;
    target.iex4_class = null;
    target.iex4_zan = null;
    target.iex4_zan_txt = null;
    target.iex4_com = null;
    target.iex4_com_txt = null;
  }
}
