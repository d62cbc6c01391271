package towin.xzs.v2.View.watch;

/**
 * Package-private, so only types in this package can implement it. onScale's factor is relative to
 * the previous scale event, and onDrag deltas are per-event changes, not totals since the gesture
 * began.
 */
interface OnGestureListener {

	/**
	 * Callback when an up event is detected.
	 * 
	 * @param x
	 *            Pointer location.
	 * @param y
	 *            Pointer location.
	 * @param velocityX
	 *            Velocity.
	 * @param velocityY
	 *            Velocity.
	 */
	void onFling(float x, float y, float velocityX, float velocityY);

	/**
	 * Callback when a scale event is detected.
	 * 
	 * @param scaleFactor
	 *            The relative scale factor from the previous scaling event.
	 * @param focusX
	 *            X from the current event.
	 * @param focusY
	 *            Y from the current event.
	 */
	void onScale(float scaleFactor, float focusX, float focusY);

	/**
	 * Callback when a drag event is detected.
	 * 
	 * @param dx
	 *            The change of the coordinates in the focus of the drag event
	 *            in the x direction.
	 * @param dy
	 *            The change of the coordinates in the focus of the drag event
	 *            in the y direction.
	 */
	void onDrag(float dx, float dy);
}
