/*
 * Drives WheelMainCustom with real touch events on its WheelView children inside a shown MyDialog,
 * then reads the chosen text back through getTime. Mode "1" shows the day wheel and the period
 * wheel and hides the year wheel. Mode "2" hides the minute wheel and returns the entry alone.
 */
package net.branelix.ccrm.datewheel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import net.branelix.ccrmJujia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WheelMainCustomTest {

	private static final String[] ENTRIES = { "12月14日", "12月15日", "12月16日", "12月17日" };

	/** Shows the picker in a MyDialog as a screen does. */
	private static WheelMainCustom show(String mode) {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		View view = LayoutInflater.from(activity).inflate(R.layout.timepicker, null);
		WheelMainCustom picker = new WheelMainCustom(view, mode, 2f, ENTRIES, activity);
		picker.initDateTimePicker();
		MyDialog dialog = new MyDialog(activity, 0);
		dialog.setContentView(view);
		dialog.show();
		// Idling the main looper lets the dialog show and lay out its views, so the wheels have a
		// size before drag reads their width and height.
		shadowOf(Looper.getMainLooper()).idle();
		return picker;
	}

	/** Drags the wheel by rows items, up when rows is positive. */
	private static void drag(WheelView wheel, int rows) {
		long t = SystemClock.uptimeMillis();
		float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f;
		// Each of the four moves covers a quarter of rows item heights, where an item is twice
		// TEXT_SIZE, and the step is negative for upward. With TEXT_SIZE 40 and rows 2, each step
		// is -40 px and the drag is -160 px in all, which WheelView.scrollBy turns into two items
		// forward.
		float step = -rows * wheel.TEXT_SIZE * 2 / 4f;
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 4; i++) {
			wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + i * step, 0));
		}
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y + 4 * step, 0));
	}

	@Test
	public void dragsToAnEntryAndPeriod() {
		WheelMainCustom picker = show("1");
		WheelView day = picker.getView().findViewById(R.id.day);
		WheelView mins = picker.getView().findViewById(R.id.min);
		assertEquals(View.VISIBLE, day.getVisibility());
		assertEquals(View.GONE, picker.getView().findViewById(R.id.year).getVisibility());
		assertEquals(40, day.TEXT_SIZE);
		assertEquals("12月14日 上午", picker.getTime());

		// Two rows up move the day from the first entry to the third, and one row on the period
		// wheel switches it to the second period.
		drag(day, 2);
		drag(mins, 1);
		assertEquals("12月16日 下午", picker.getTime());
		drag(day, -1);
		assertEquals("12月15日 下午", picker.getTime());
	}

	@Test
	public void dateOnlyModeAndWheelEnds() {
		WheelMainCustom picker = show("2");
		WheelView day = picker.getView().findViewById(R.id.day);
		assertEquals(View.GONE, picker.getView().findViewById(R.id.min).getVisibility());

		// Ten rows go past either end, so the wheel stops at the last entry and then at the first,
		// as WheelView does when it is not cyclic.
		drag(day, 10);
		assertEquals("12月17日", picker.getTime());
		drag(day, -10);
		assertEquals("12月14日", picker.getTime());
	}
}
