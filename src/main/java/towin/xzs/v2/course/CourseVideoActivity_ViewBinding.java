/*
 * Connects CourseVideoActivity's player field to its layout view and clears it again on unbind.
 */
package towin.xzs.v2.course;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.liteav.demo.play.SuperPlayerView;

import towin.xzs.v2.R;

public class CourseVideoActivity_ViewBinding implements Unbinder {
  private CourseVideoActivity target;

  /**
   * The one-argument form searches from the window's decor view, which covers the whole activity
   * layout.
   */
  public CourseVideoActivity_ViewBinding(CourseVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseVideoActivity_ViewBinding(CourseVideoActivity target, View source) {
    this.target = target;

    // Optional lookup: if the layout has no such id, the field is set to null instead of throwing.
    target.superVodPlayerView = Utils.findOptionalViewAsType(source, R.id.superVodPlayerView, "field 'superVodPlayerView'", SuperPlayerView.class);
  }

  @Override
  public void unbind() {
    CourseVideoActivity target = this.target;
    // A second unbind throws, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.superVodPlayerView = null;
  }
}
