/*
 * Fills the two view fields of ImageAdapter.ViewHolder from one grid cell view and clears them
 * again in unbind, which throws if it is called a second time.
 */
package towin.xzs.v2.course.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import towin.xzs.v2.R;

public class CourseCommentAdapter$ImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseCommentAdapter.ImageAdapter.ViewHolder target;

  public CourseCommentAdapter$ImageAdapter$ViewHolder_ViewBinding(CourseCommentAdapter.ImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the cell layout lacks this id or the view there is not a RoundedImageView.
    target.i4t3l_img = Utils.findRequiredViewAsType(source, R.id.i4t3l_img, "field 'i4t3l_img'", RoundedImageView.class);
    target.i4t3l_play = Utils.findRequiredViewAsType(source, R.id.i4t3l_play, "field 'i4t3l_play'", ImageView.class);
  }

  @Override
  public void unbind() {
    CourseCommentAdapter.ImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.i4t3l_img = null;
    target.i4t3l_play = null;
  }
}
