package net.branelix.ccrm.datewheel;

/**
 * Wheel scrolled listener interface.
 * <p>It can be used to get knowledge about start and finish scrolling.
 */
public interface OnWheelScrollListener {
	/**
	 * Callback method to be invoked when scrolling started.
	 * @param wheel the wheel view whose scrolling was started.
	 */
	void onScrollingStarted(WheelView wheel);
	
	/**
	 * Callback method to be invoked when scrolling ended.
	 * @param wheel the wheel view whose scrolling was ended.
	 */
	void onScrollingFinished(WheelView wheel);
}
