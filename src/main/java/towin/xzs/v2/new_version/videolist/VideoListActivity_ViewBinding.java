/*
 * Connects VideoListActivity's two annotated view fields to views under a given root, failing with
 * a message naming the field when an id is missing or has the wrong type. unbind clears both
 * fields once and throws if called again.
 */
package towin.xzs.v2.new_version.videolist;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import towin.xzs.v2.R;

public class VideoListActivity_ViewBinding implements Unbinder {
  private VideoListActivity target;

  public VideoListActivity_ViewBinding(VideoListActivity target) {
    // Uses the window's decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VideoListActivity_ViewBinding(VideoListActivity target, View source) {
    this.target = target;

    target.anvl_list = Utils.findRequiredViewAsType(source, R.id.anvl_list, "field 'anvl_list'", ViewPager2.class);
    target.anvl_back = Utils.findRequiredViewAsType(source, R.id.anvl_back, "field 'anvl_back'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    VideoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anvl_list = null;
    target.anvl_back = null;
  }
}
