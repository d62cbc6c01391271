package towin.xzs.v2.View.watch;

/**
 * dx and dy are changes in position, not absolute coordinates.
 */
public interface OnViewDragListener {

	/**
	 * Callback for when dragging
	 * 
	 * @param dx
	 *            The change of the coordinates in the x direction
	 * @param dy
	 *            The change of the coordinates in the y direction
	 */
	void onDrag(float dx, float dy);
}
