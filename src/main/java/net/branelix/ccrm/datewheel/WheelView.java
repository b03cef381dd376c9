package net.branelix.ccrm.datewheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of items, the current one in the middle. Dragging it up or down turns it item by item,
 * wrapping round when cyclic and stopping at the ends when not.
 */
public class WheelView extends View {

	/** 可见的条目数 */
	private static final int VISIBLE_ITEMS = 5;

	/** Size of the item text in pixels; each item is twice as high. */
	public int TEXT_SIZE;

	private WheelAdapter adapter;

	private int currentItem;

	private boolean isCyclic;

	/** How far the wheel is dragged from the current item, at most half an item either way. */
	private int scrollingOffset;

	private float lastTouchY;

	private boolean isScrolling;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 20 dp in pixels, e.g. density 2 gives 40. Items are twice this, so 80 px high.
		TEXT_SIZE = (int) (20 * context.getResources().getDisplayMetrics().density);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		scrollingOffset = 0;
		requestLayout();
		invalidate();
	}

	public void setCyclic(boolean isCyclic) {
		this.isCyclic = isCyclic;
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** Sets the current item; an index outside the items wraps round on a cyclic wheel and is ignored otherwise. */
	public void setCurrentItem(int index) {
		int count = getItemsCount();
		if (count == 0) {
			return;
		}
		if (index < 0 || index >= count) {
			if (!isCyclic) {
				return;
			}
			// Java's % keeps the sign of the dividend, hence the added count. With 4 items, -1
			// gives 3 and 5 gives 1.
			index = (index % count + count) % count;
		}
		// Listeners hear only a real change, and only after currentItem holds the new index.
		// Setting the same index fires nothing.
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, index);
			}
			invalidate();
		}
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	private int getItemsCount() {
		return adapter == null ? 0 : adapter.getItemsCount();
	}

	private int getItemHeight() {
		return TEXT_SIZE * 2;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int maxLength = adapter == null ? -1 : adapter.getMaximumLength();
		// E.g. a maximum length of 5 at TEXT_SIZE 40 gives 200 px plus padding. Without an
		// adapter, or with -1, 4 × 40 = 160 px.
		int width = (maxLength > 0 ? maxLength : 4) * TEXT_SIZE + getPaddingLeft() + getPaddingRight();
		// Five rows of 80 px give 400 px plus padding at TEXT_SIZE 40.
		int height = VISIBLE_ITEMS * getItemHeight() + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = getItemsCount();
		if (count == 0) {
			return;
		}
		int itemHeight = getItemHeight();
		float centreY = getHeight() / 2f;
		paint.setTextSize(TEXT_SIZE);
		paint.setColor(0xFFCCCCCC);
		canvas.drawLine(0, centreY - itemHeight / 2f, getWidth(), centreY - itemHeight / 2f, paint);
		canvas.drawLine(0, centreY + itemHeight / 2f, getWidth(), centreY + itemHeight / 2f, paint);
		// Draws one row past each visible edge (i from -3 to 3), so rows sliding in during a drag
		// are already there.
		for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
			int index = currentItem + i;
			if (isCyclic) {
				index = (index % count + count) % count;
			} else if (index < 0 || index >= count) {
				continue;
			}
			// Only the centre row at rest is black; every row is grey while the wheel is off its
			// item.
			paint.setColor(i == 0 && scrollingOffset == 0 ? 0xFF000000 : 0xFF888888);
			// The TEXT_SIZE / 3 lowers the baseline so the text sits about centred in its row.
			float y = centreY + i * itemHeight + scrollingOffset + TEXT_SIZE / 3f;
			canvas.drawText(adapter.getItem(index), getWidth() / 2f, y, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (getItemsCount() == 0) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchY = event.getY();
			// Stops parents such as a scroll view from taking the drag away from the wheel.
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			if (!isScrolling) {
				isScrolling = true;
				for (OnWheelScrollListener listener : scrollingListeners) {
					listener.onScrollingStarted(this);
				}
			}
			scrollBy((int) (event.getY() - lastTouchY));
			lastTouchY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// On release the wheel snaps back to the current item; there is no fling.
			scrollingOffset = 0;
			invalidate();
			if (isScrolling) {
				isScrolling = false;
				for (OnWheelScrollListener listener : scrollingListeners) {
					listener.onScrollingFinished(this);
				}
			}
			break;
		}
		return true;
	}

	/** Dragging down by one item height moves to the item before, dragging up to the item after. */
	private void scrollBy(int dy) {
		scrollingOffset += dy;
		// Rounding moves to the next item once the drag passes half a row, which keeps the offset
		// within half a row. E.g. offset 50 with an 80 px row: round(0.625) = 1, the index goes
		// one back and the offset becomes -30.
		int items = Math.round((float) scrollingOffset / getItemHeight());
		int index = currentItem - items;
		// Past an end of a non-cyclic wheel, the index is clamped and the offset dropped, so the
		// wheel cannot be dragged beyond its first or last item.
		if (!isCyclic && (index < 0 || index >= getItemsCount())) {
			index = Math.max(0, Math.min(getItemsCount() - 1, index));
			scrollingOffset = 0;
		} else {
			scrollingOffset -= items * getItemHeight();
		}
		// Listeners are told of every item passed during a drag, not only where it stops.
		setCurrentItem(index);
		invalidate();
	}
}
