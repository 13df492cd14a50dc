/*
 * A SwipeableListView that turns a downward drag at the top of the list into an overscroll
 * progress between 0 and 1. It reports that progress, along with approximate scroll changes, to an
 * OnYScrollListener. Touch handling only observes events and still passes them to the base list. A
 * reset runnable is rescheduled 250 ms after each drag step, and animateOverScrollBack eases the
 * progress back to zero through setUpInterpolator while releasing is set.
 */
package quanovio.swipe;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class OverScrollSwipeableListView extends SwipeableListView {

  private int overScrollDistance;
  private int touchSlop;
  /**
   * -1 means no drag start is recorded.
   */
  private float touchStartY = -1;
  private OnYScrollListener yScrollListener;
  private Handler handler = new Handler();
  private Runnable resetRunnable = new ResetRunnable(this);
  private float dragDelta;
  private float overScrollProgress;
  private ObjectAnimator upAnimator;
  boolean releasing;

  public OverScrollSwipeableListView(Context context) {
    super(context);
    init();
  }

  public OverScrollSwipeableListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public OverScrollSwipeableListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    if (isInEditMode()) {
      return;
    }
    touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    final float density = getContext().getResources().getDisplayMetrics().density;
    // 120 dp in pixels: a drag of this length gives full progress.
    overScrollDistance = (int) (120 * density);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
  }


  @Override
  protected void onApproximatedScrollYChange(int scrollY) {
    if (yScrollListener != null) {
      yScrollListener.onYScroll(scrollY);
    }
  }


  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    if (isSwiping()) {
      // While a row is being swiped sideways, the list ignores the event entirely.
      return false;
    }

    final int action = ev.getAction();

    // Once the list is scrolled away from the top and no downward drag is in progress, moves skip
    // overscroll tracking; up and cancel still clear the start point.
    if (action != MotionEvent.ACTION_CANCEL && action != MotionEvent.ACTION_UP
        && getRealScrollY() != 0
        && dragDelta <= 0) {
      return super.onTouchEvent(ev);
    }

    switch (action) {
      case MotionEvent.ACTION_DOWN:
        touchStartY = ev.getY();
        break;

      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        touchStartY = -1;
        break;

      case MotionEvent.ACTION_MOVE:
        // During the animation back, drags are not tracked, so they cannot restart the overscroll.
        if (releasing) {
          touchStartY = -1;
          dragDelta = 0;
          return super.onTouchEvent(ev);
        }

        if (touchStartY == -1) {
          touchStartY = ev.getY();
          break;
        }


        dragDelta = ev.getY() - (touchStartY);
        if (Math.abs(dragDelta) > touchSlop) {
          // At density 3 the distance is 360 px: a 180 px drag gives 0.5, a 500 px drag clamps to
          // 1 and an upward drag clamps to 0.
          overScrollProgress = dragDelta / (overScrollDistance);
          if (overScrollProgress > 1) {
            overScrollProgress = 1;
          }
          if (overScrollProgress < 0) {
            overScrollProgress = 0;
          }
          if (dispatchTopOverScroll(overScrollProgress, overScrollDistance)) {
            handler.removeCallbacks(resetRunnable);
            // The listener consumed the overscroll, so drag tracking starts over
            touchStartY = -1;
            dragDelta = 0;
          }
          // Runs on every drag step past the slop, so the reset only fires 250 ms after dragging
          // stops.
          postReset();
        }
    }

    return super.onTouchEvent(ev);
  }


  private void postReset() {
    handler.removeCallbacks(resetRunnable);
    handler.postDelayed(resetRunnable, 250);
  }


  final void animateOverScrollBack() {
    if (upAnimator != null) {
      upAnimator.cancel();
    }
    releasing = true;
    // Animates through setUpInterpolator, found by reflection, which pushes each value to the
    // listener.
    upAnimator = ObjectAnimator.ofFloat(this, "upInterpolator", overScrollProgress, 0f);
    upAnimator.setDuration(400);
    upAnimator.addListener(new UpInterpolatorListener(this));
    upAnimator.start();
  }


  public void setUpInterpolator(final float value) {
    overScrollProgress = value;
    yScrollListener.onTopOverScroll(value, overScrollDistance);
  }


  private boolean dispatchTopOverScroll(float progress, int threshold) {
    boolean result = false;
    if (yScrollListener != null) {
      if (progress > 1) {
        progress = 1;
      }
      result = yScrollListener.onTopOverScroll(progress, threshold);
    }
    return result;
  }


  public int getCurrentY() {
    return getRealScrollY();
  }


  public void setOnYScrollListener(OnYScrollListener listener) {
    this.yScrollListener = listener;
  }


  public interface OnYScrollListener {

    boolean onTopOverScroll(float progress, int threshold);


    void onYScroll(int y);
  }
}
