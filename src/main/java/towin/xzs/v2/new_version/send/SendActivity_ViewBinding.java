/*
 * Wires the bound view fields of SendActivity to views inside a root view and sets them back to
 * null on unbind. The constructor looks up each id with a type check, so a missing or mistyped
 * view stops binding at once. unbind clears the target reference first, which makes a second call
 * throw. Each field written here must be reachable from this class and match its declared type in
 * SendActivity.
 */
package towin.xzs.v2.new_version.send;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lankton.flowlayout.FlowLayout;

import towin.xzs.v2.R;

public class SendActivity_ViewBinding implements Unbinder {
  private SendActivity target;

  /**
   * The one-argument form searches the decor view of the activity's window, which holds the whole
   * content the activity set.
   */
  public SendActivity_ViewBinding(SendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendActivity_ViewBinding(SendActivity target, View source) {
    this.target = target;

    // Lookups run in field order, so the first failing id raises the exception and leaves every
    // later field unset.
    target.ns_cancel = Utils.findRequiredViewAsType(source, R.id.ns_cancel, "field 'ns_cancel'", TextView.class);
    target.ns_comit = Utils.findRequiredViewAsType(source, R.id.ns_comit, "field 'ns_comit'", TextView.class);
    target.ns_bd = Utils.findRequiredViewAsType(source, R.id.ns_bd, "field 'ns_bd'", LinearLayout.class);
    target.sn_bottom_bd = Utils.findRequiredViewAsType(source, R.id.sn_bottom_bd, "field 'sn_bottom_bd'", RelativeLayout.class);
    target.sn_img = Utils.findRequiredViewAsType(source, R.id.sn_img, "field 'sn_img'", LinearLayout.class);
    target.sn_video = Utils.findRequiredViewAsType(source, R.id.sn_video, "field 'sn_video'", LinearLayout.class);
    target.sn_call = Utils.findRequiredViewAsType(source, R.id.sn_call, "field 'sn_call'", LinearLayout.class);
    target.sn_yc = Utils.findRequiredViewAsType(source, R.id.sn_yc, "field 'sn_yc'", LinearLayout.class);
    target.sn_yc_img = Utils.findRequiredViewAsType(source, R.id.sn_yc_img, "field 'sn_yc_img'", ImageView.class);
    target.sn_yc_text = Utils.findRequiredViewAsType(source, R.id.sn_yc_text, "field 'sn_yc_text'", TextView.class);
    target.ns_send_tag = Utils.findRequiredViewAsType(source, R.id.ns_send_tag, "field 'ns_send_tag'", LinearLayout.class);
    target.ns_edit_2 = Utils.findRequiredViewAsType(source, R.id.ns_edit_2, "field 'ns_edit_2'", EditText.class);
    target.ns_edit_2_count = Utils.findRequiredViewAsType(source, R.id.ns_edit_2_count, "field 'ns_edit_2_count'", TextView.class);
    target.ns_color_bt = Utils.findRequiredViewAsType(source, R.id.ns_color_bt, "field 'ns_color_bt'", LinearLayout.class);
    target.ns_color_img = Utils.findRequiredViewAsType(source, R.id.ns_color_img, "field 'ns_color_img'", ImageView.class);
    target.ns_edit = Utils.findRequiredViewAsType(source, R.id.ns_edit, "field 'ns_edit'", EditText.class);
    target.ns_tag_bd = Utils.findRequiredViewAsType(source, R.id.ns_tag_bd, "field 'ns_tag_bd'", LinearLayout.class);
    target.ns_tag_click = Utils.findRequiredViewAsType(source, R.id.ns_tag_click, "field 'ns_tag_click'", FrameLayout.class);
    target.ns_tag_img = Utils.findRequiredViewAsType(source, R.id.ns_tag_img, "field 'ns_tag_img'", ImageView.class);
    target.ns_tag_count = Utils.findRequiredViewAsType(source, R.id.ns_tag_count, "field 'ns_tag_count'", TextView.class);
    // The tag area is typed as the FlowLayout from the cn.lankton.flowlayout library, so the
    // layout must use that class or a subclass of it for this id.
    target.ns_tag_flow = Utils.findRequiredViewAsType(source, R.id.ns_tag_flow, "field 'ns_tag_flow'", FlowLayout.class);
    target.ns_recycle = Utils.findRequiredViewAsType(source, R.id.ns_recycle, "field 'ns_recycle'", RecyclerView.class);
    // ns_bottom is looked up without a type, so it may be any View and only its presence is
    // checked.
    target.ns_bottom = Utils.findRequiredView(source, R.id.ns_bottom, "field 'ns_bottom'");
  }

  @Override
  public void unbind() {
    SendActivity target = this.target;
    // Once target is null, any further call fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the two lists go together when a view
    // is added or removed.
    target.ns_cancel = null;
    target.ns_comit = null;
    target.ns_bd = null;
    target.sn_bottom_bd = null;
    target.sn_img = null;
    target.sn_video = null;
    target.sn_call = null;
    target.sn_yc = null;
    target.sn_yc_img = null;
    target.sn_yc_text = null;
    target.ns_send_tag = null;
    target.ns_edit_2 = null;
    target.ns_edit_2_count = null;
    target.ns_color_bt = null;
    target.ns_color_img = null;
    target.ns_edit = null;
    target.ns_tag_bd = null;
    target.ns_tag_click = null;
    target.ns_tag_img = null;
    target.ns_tag_count = null;
    target.ns_tag_flow = null;
    target.ns_recycle = null;
    target.ns_bottom = null;
  }
}
