/*
 * A BaseAdapter whose getView is fixed: subclasses supply rows through getItemView, and each row
 * that is a SwipeableItemLayout receives the adapter's Swipeable listener.
 */
package quanovio.swipe;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class SwipeableBaseAdapter extends BaseAdapter {

	private final Swipeable swipeableListener;

	public SwipeableBaseAdapter(Swipeable swipeableListener) {
		this.swipeableListener = swipeableListener;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		final View child = getItemView(position, convertView, parent);
		// Applied on every call, so recycled rows get the listener again.
		if (child instanceof SwipeableItemLayout) {
			((SwipeableItemLayout) child).setSwipeableListener(swipeableListener);
		}
		return child;
	}


	protected abstract View getItemView(int position, View convertView, ViewGroup parent);
}
