package towin.xzs.v2.View.watch;

import android.view.View;

/**
 * Unlike OnPhotoTapListener, x and y here are positions in the view itself.
 */
public interface OnViewTapListener {

	/**
	 * A callback to receive where the user taps on a view.
	 * 
	 * @param view
	 *            - View the user tapped.
	 * @param x
	 *            - where the user tapped.
	 * @param y
	 *            - where the user tapped.
	 */
	void onViewTap(View view, float x, float y);
}
