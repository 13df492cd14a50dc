/*
 * A swipeable row that, when released, either snaps open to reveal its left or right panel or
 * falls back to the base class closing animation, and it can be locked against swiping. The
 * release decision in startClosingAnimation reads the inherited deltaWidth, width and panel views.
 * Past half the width it opens fully, minus an optional margin, and notifies the ActionListener.
 * close() always takes the base class closing path.
 */
package quanovio.swipe;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import quanovio.R;
import quanovio.utils.ElasticInterpolator;

public abstract class ActionSwipeableItemLayout extends SwipeableItemLayout {

  /**
   * While set, touch down and move report false and any release elastically returns the row to
   * zero.
   */
  boolean swipeLocked;
  private ActionListener actionListener;
  private int closingLeftPanelMarginRight = 0;
  private int closingRightPanelMarginLeft = 0;

  public ActionSwipeableItemLayout(Context context) {
    super(context);
    init(null);
  }


  public ActionSwipeableItemLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }


  public ActionSwipeableItemLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(attrs);
  }


  protected void init(AttributeSet attrs) {
    // Without attributes both closing margins stay zero, so an opened panel takes the full width.
    if (isInEditMode() || attrs == null) {
      return;
    }
    final TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.ActionSwipeableItemLayout);

    closingLeftPanelMarginRight = attributes.getDimensionPixelSize(R.styleable.ActionSwipeableItemLayout_closing_left_panel_margin_right, 0);
    closingRightPanelMarginLeft = attributes.getDimensionPixelSize(R.styleable.ActionSwipeableItemLayout_closing_right_panel_margin_left, 0);

    attributes.recycle();
  }


  @Override
  protected void startClosingAnimation() {
    if (swipeAnimator != null) {
      swipeAnimator.cancel();
    }
    // Swiping toward a side with no panel view stops here after cancelling, leaving the current
    // offset unanimated.
    if ((deltaWidth > 0 && leftView == null) || (deltaWidth < 0 && rightView == null)) {
      return;
    }

    if (swipeLocked) {
      // ObjectAnimator drives the offset through a setDeltaWidth setter that it finds by
      // reflection.
      swipeAnimator = ObjectAnimator.ofInt(this, "deltaWidth", deltaWidth, 0);
      swipeAnimator.setDuration(400);
      swipeAnimator.setInterpolator(new ElasticInterpolator());
      swipeAnimator.addListener(new CloseAnimatorListener(this));
      swipeAnimator.start();
    } else if (canOpenLeft()) {
      if (actionListener != null) {
        actionListener.onOpen();
      }
      // Width 600 with margin 48 opens to 552, stopping 48 px short of the full width.
      swipeAnimator = ObjectAnimator.ofInt(this, "deltaWidth", deltaWidth, width - closingLeftPanelMarginRight);
      swipeAnimator.setDuration(400);
      swipeAnimator.setInterpolator(new ElasticInterpolator());
      swipeAnimator.addListener(new OpenLeftAnimatorListener(this));
      swipeAnimator.start();
    } else if (canOpenRight()) {
      if (actionListener != null) {
        actionListener.onOpen();
      }
      swipeAnimator = ObjectAnimator.ofInt(this, "deltaWidth", deltaWidth, -(width - closingRightPanelMarginLeft));
      swipeAnimator.setDuration(400);
      swipeAnimator.setInterpolator(new ElasticInterpolator());
      swipeAnimator.addListener(new OpenRightAnimatorListener(this));
      swipeAnimator.start();
    } else {
      super.startClosingAnimation();
    }
  }


  private boolean canOpenRight() {
    return Math.abs(deltaWidth) > getOpeningThreshold() && deltaWidth < 0;
  }


  private boolean canOpenLeft() {
    return Math.abs(deltaWidth) > getOpeningThreshold() && deltaWidth > 0;
  }


  /**
   * Subclasses can override this; with width 600 an offset must exceed 300 either way to open.
   */
  protected int getOpeningThreshold() {
    return width / 2;
  }


  @Override
  protected boolean actionDown() {
    return !swipeLocked;
  }


  @Override
  protected boolean actionMove() {
    return !swipeLocked;
  }


  public void setActionListener(ActionListener actionListener) {
    this.actionListener = actionListener;
  }


  public void close() {
    super.startClosingAnimation();
  }


  public interface ActionListener {

    void onOpen();
  }
}
