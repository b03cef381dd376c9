package net.branelix.ccrm.datewheel;

/**
 * Wheel adapter over an array of items.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {

	private T[] items;

	private int length;

	/**
	 * @param items the wheel items
	 * @param length the maximum item length, -1 for the default wheel width
	 */
	public ArrayWheelAdapter(T[] items, int length) {
		this.items = items;
		this.length = length;
	}

	public int getItemsCount() {
		return items.length;
	}

	/**
	 * Gives null for an index outside the array; each item shows as its toString().
	 */
	public String getItem(int index) {
		if (index >= 0 && index < items.length) {
			return items[index].toString();
		}
		return null;
	}

	/**
	 * Returns the constructor's value; WheelView treats zero or less as a default of 4 text sizes
	 * wide.
	 */
	public int getMaximumLength() {
		return length;
	}
}
