package towin.xzs.v2.View.watch;

import android.widget.ImageView;

/**
 * Counterpart to OnPhotoTapListener for taps outside the Drawable; it receives no coordinates.
 */
public interface OnOutsidePhotoTapListener {

	/**
	 * A callback to receive when the user taps outside of the photo area (ie.
	 * outside of the Drawable bounds).
	 */
	void onOutsidePhotoTap(ImageView imageView);
}
