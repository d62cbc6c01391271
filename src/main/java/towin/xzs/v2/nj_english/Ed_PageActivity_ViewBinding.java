/*
 * Connects the page screen's ep_ fields to the views in its layout and clears them again. The
 * one-argument constructor searches under the activity window's decor view and hands off to the
 * two-argument constructor, which fills each field by id and class. unbind reverses the binding
 * and may succeed only once, because the binding keeps its target only until then.
 */
package towin.xzs.v2.nj_english;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;
import towin.xzs.v2.View.CustomViewPager;
import towin.xzs.v2.nj_english.view.CircularProgressView;
import towin.xzs.v2.nj_english.view.MusicLineView;

public class Ed_PageActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; unbind uses null here as the marker that the bindings are
   * already cleared.
   */
  private Ed_PageActivity target;

  public Ed_PageActivity_ViewBinding(Ed_PageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception naming the field if the id is missing under source or the view
   * is not of the requested class. A layout missing any of these fifteen ids stops binding at that
   * lookup.
   */
  public Ed_PageActivity_ViewBinding(Ed_PageActivity target, View source) {
    this.target = target;

    target.ep_lab_number = Utils.findRequiredViewAsType(source, R.id.ep_lab_number, "field 'ep_lab_number'", TextView.class);
    target.ep_time_txt = Utils.findRequiredViewAsType(source, R.id.ep_time_txt, "field 'ep_time_txt'", TextView.class);
    target.ep_top = Utils.findRequiredViewAsType(source, R.id.ep_top, "field 'ep_top'", RelativeLayout.class);
    target.ep_circle = Utils.findRequiredViewAsType(source, R.id.ep_circle, "field 'ep_circle'", RelativeLayout.class);
    target.ep_progress = Utils.findRequiredViewAsType(source, R.id.ep_progress, "field 'ep_progress'", CircularProgressView.class);
    target.ep_voice = Utils.findRequiredViewAsType(source, R.id.ep_voice, "field 'ep_voice'", ImageView.class);
    target.ep_play2_body = Utils.findRequiredViewAsType(source, R.id.ep_play2_body, "field 'ep_play2_body'", RelativeLayout.class);
    target.ep_play2_txt = Utils.findRequiredViewAsType(source, R.id.ep_play2_txt, "field 'ep_play2_txt'", TextView.class);
    target.ep_play2_progress = Utils.findRequiredViewAsType(source, R.id.ep_play2_progress, "field 'ep_play2_progress'", CircularProgressView.class);
    target.ep_music = Utils.findRequiredViewAsType(source, R.id.ep_music, "field 'ep_music'", MusicLineView.class);
    target.ep_play2_img = Utils.findRequiredViewAsType(source, R.id.ep_play2_img, "field 'ep_play2_img'", ImageView.class);
    target.ep_play2 = Utils.findRequiredViewAsType(source, R.id.ep_play2, "field 'ep_play2'", ImageView.class);
    target.ep_pager = Utils.findRequiredViewAsType(source, R.id.ep_pager, "field 'ep_pager'", CustomViewPager.class);
    target.ep_back = Utils.findRequiredViewAsType(source, R.id.ep_back, "field 'ep_back'", ImageView.class);
    target.ep_title = Utils.findRequiredViewAsType(source, R.id.ep_title, "field 'ep_title'", TextView.class);
  }

  @Override
  public void unbind() {
    Ed_PageActivity target = this.target;
    // A second call to unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields so this binding no longer reaches the activity.
    this.target = null;

    // Nulling each field releases the activity's references to views of its layout.
    target.ep_lab_number = null;
    target.ep_time_txt = null;
    target.ep_top = null;
    target.ep_circle = null;
    target.ep_progress = null;
    target.ep_voice = null;
    target.ep_play2_body = null;
    target.ep_play2_txt = null;
    target.ep_play2_progress = null;
    target.ep_music = null;
    target.ep_play2_img = null;
    target.ep_play2 = null;
    target.ep_pager = null;
    target.ep_back = null;
    target.ep_title = null;
  }
}
