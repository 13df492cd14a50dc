/*
 * An EditText with a two-tab strip painted across its top, where tapping a tab marks it active and
 * swaps the field's hint, and a Counter paints the remaining-character count. Attributes are read
 * once at construction. The tab geometry in splitX and touchBottom is only computed in onDraw, so
 * onTouchEvent relies on the most recent draw. Every hook returns early in the layout editor,
 * where the counter and paint are never created.
 */
package quanovio.inputs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import quanovio.R;

public class DualEditText extends EditText {

  /**
   * Height in pixels of the tab strip's touch band, set in onDraw to twice textSize; zero until
   * the first draw.
   */
  private int touchBottom;
  private String optionOne;
  private String optionTwo;
  private String hintOne;
  private String hintTwo;
  /**
   * X where the first tab ends, set in onDraw to half the canvas width, or zero when optionOne is
   * empty.
   */
  private float splitX;
  private int activeColor;
  private int activeTextColor;
  private int disabledColor;
  private int disabledTextColor;
  private int textSize;
  /**
   * Touch handling and setFirstActive keep this and secondActive as opposites.
   */
  private boolean firstActive = true;
  private boolean secondActive = false;

  private float strokeWidth;
  private Paint paint;

  private Counter counter;


  public DualEditText(Context context) {
    super(context, null);
    readAttributes(null);
  }


  public DualEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    readAttributes(attrs);
  }


  public DualEditText(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    readAttributes(attrs);
  }


  @SuppressWarnings("deprecation")

  private void readAttributes(AttributeSet attrs) {
    if (isInEditMode()) {
      return;
    }
    final float scaleDensity = getContext().getResources().getDisplayMetrics().density;

    TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.DualEditText);
    // Without the attribute, the tabs take the field's own text size.
    textSize = a.getDimensionPixelSize(R.styleable.DualEditText_dual_text_size, (int) getTextSize());
    optionOne = a.getString(R.styleable.DualEditText_dual_option_1);
    optionTwo = a.getString(R.styleable.DualEditText_dual_option_2);
    hintOne = a.getString(R.styleable.DualEditText_dual_hint_1);
    hintTwo = a.getString(R.styleable.DualEditText_dual_hint_2);
    activeColor = a.getColor(R.styleable.DualEditText_dual_active_color, 0);
    activeTextColor = a.getColor(R.styleable.DualEditText_dual_active_text_color, 0);
    disabledColor = a.getColor(R.styleable.DualEditText_dual_disabled_color, 0);
    disabledTextColor = a.getColor(R.styleable.DualEditText_dual_disabled_text_color, 0);

    // One density-independent pixel, used for the line under the tabs.
    strokeWidth = 1 * scaleDensity;

    counter = new Counter(this);
    // Must run before recycle, since the counter reads its limit, size and colour from the same
    // array.
    counter.readPropertiesFrom(a);

    a.recycle();

    paint = new Paint();
    paint.setDither(true);
    paint.setAntiAlias(true);
  }


  @Override
  protected void onFinishInflate() {
    if (isInEditMode()) {
      return;
    }
    if (firstActive) {
      setHint(hintOne);
    } else {
      setHint(hintTwo);
    }
    counter.onFinishInflate();
  }


  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Touches below the tab band get the normal EditText handling; touches inside it are always
    // consumed, even when they fall on neither tab.
    if (event.getY() > touchBottom) {
      return super.onTouchEvent(event);
    }
    if (event.getX() < splitX) {
      setHint(hintOne);
      firstActive = true;
      secondActive = false;
    } else if (event.getX() < splitX * 2) {
      setHint(hintTwo);
      firstActive = false;
      secondActive = true;
    }
    return true;
  }


  @Override
  protected void onDraw(Canvas canvas) { // draw buttons
    super.onDraw(canvas);

    if (isInEditMode()) {
      return;
    }

    paint.setTypeface(getTypeface());
    paint.setTextSize(textSize);
    // Integer division: textSize 40 gives padding 20, an 80 px strip with the text baseline at 60
    // and the divider at 81, and touchBottom 80.
    float sidePadding = textSize / 2;
    splitX = 0;
    touchBottom = textSize * 2;

    if (!TextUtils.isEmpty(optionOne)) {
      if (firstActive) {
        paint.setColor(activeColor);
      } else {
        paint.setColor(disabledColor);
      }
      final float optionOneTextWidth = paint.measureText(optionOne);
      splitX = canvas.getWidth() / 2;
      canvas.drawRect(0, 0, splitX, textSize + sidePadding * 2, paint);
      if (firstActive) {
        paint.setColor(activeTextColor);
      } else {
        paint.setColor(this.disabledTextColor);
      }
      // Centres the label in the left half by offsetting half its measured width from the tab's
      // midpoint.
      canvas.drawText(optionOne, splitX / 2 - optionOneTextWidth / 2, textSize + sidePadding, paint);
    }
    if (!TextUtils.isEmpty(optionTwo)) {
      if (secondActive) {
        paint.setColor(activeColor);
      } else {
        paint.setColor(disabledColor);
      }
      final float optionTwoTextWidth = paint.measureText(optionTwo);
      canvas.drawRect(splitX, 0, canvas.getWidth(), textSize + sidePadding * 2, paint);
      if (secondActive) {
        paint.setColor(activeTextColor);
      } else {
        paint.setColor(this.disabledTextColor);
      }
      canvas.drawText(optionTwo, splitX + splitX / 2 - optionTwoTextWidth / 2, textSize + sidePadding, paint);
    }

    paint.setStrokeWidth(strokeWidth);
    paint.setColor(activeColor);
    // The divider is drawn in activeColor whichever tab is selected.
    canvas.drawLine(0, textSize + sidePadding * 2 + 1, canvas.getWidth(), textSize + sidePadding * 2 + 1, paint);

    counter.onDraw(canvas);
  }


  public boolean isFirstActive() {
    return firstActive;
  }


  /**
   * Redraws straight away; unlike a tap, this does not change the hint.
   */
  public void setFirstActive(boolean firstActive) {
    this.firstActive = firstActive;
    this.secondActive = !firstActive;
    invalidate();
  }


  public void showAdditionRightLabel(final String label) {
    counter.setAdditionalRightLabel(label);
    invalidate();
  }


  public void removeAdditionalRightLabel() {
    counter.setAdditionalRightLabel(null);
    invalidate();
  }

}
