/*
 * An EditText that shows a remaining-character Counter and nothing else, passing inflation and
 * drawing on to it. Its limit, counter size and counter colour come from the DualEditText
 * styleable attributes, so it accepts the same input_limit settings. In the layout editor no
 * counter is created and both hooks return early.
 */
package quanovio.inputs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.EditText;

import quanovio.R;

public class LimitedEditText extends EditText {

  private Counter counter;


  public LimitedEditText(Context context) {
    super(context);
    readAttributes(null);
  }


  public LimitedEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    readAttributes(attrs);
  }


  public LimitedEditText(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    readAttributes(attrs);
  }


  private void readAttributes(AttributeSet attrs) {
    if (isInEditMode()) {
      return;
    }

    counter = new Counter(this);
    TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.DualEditText);

    counter.readPropertiesFrom(a);

    a.recycle();
  }


  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    if (isInEditMode()) {
      return;
    }
    counter.onFinishInflate();
  }


  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (isInEditMode()) {
      return;
    }
    counter.onDraw(canvas);
  }

}
