package towin.xzs.v2.View.watch;

import android.widget.ImageView;

/**
 * x and y are measured against the Drawable, not the view, so they describe the same spot of the
 * image at any zoom or pan.
 */
public interface OnPhotoTapListener {

    /**
     * A callback to receive when the user taps on a photo.
     * @param view - View the user tapped.
     * @param x - where the user tapped from the left of the Drawable, as percentage
     *            of the Drawable width.
     * @param y - where the user tapped from the top of the Drawable, as
     *            percentage of the Drawable height.
     */
    void onPhotoTap(ImageView view, float x, float y);
}
