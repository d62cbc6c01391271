package towin.xzs.v2.View.watch;

import android.graphics.RectF;

/**
 * Notified with the Drawable's new displayed bounds each time its display Matrix changes.
 */
public interface OnMatrixChangedListener {

	/**
	 * Callback for when the Matrix displaying the Drawable has changed.
	 *
	 * @param rect - Rectangle displaying the Drawable's new bounds.
	 */
	void onMatrixChanged(RectF rect);
}
