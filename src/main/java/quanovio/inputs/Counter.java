/*
 * Draws a remaining-character count in the bottom-right corner of an EditText, plus an optional
 * label at its bottom-left, using one shared Paint. The host view builds it with itself and calls
 * readPropertiesFrom while its styled attributes are still open. It then calls onFinishInflate to
 * attach a CounterTextWatcher, and onDraw from its own onDraw. The count is recomputed from the
 * current text on every draw.
 */
package quanovio.inputs;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.EditText;

import quanovio.R;

public class Counter {

  private Paint paint;
  private int counterTextSize;
  private int counterTextColor;
  EditText editText;
  int limit;
  private String additionalRightLabel;

  public Counter(EditText editText) {
    this.editText = editText;
    paint = new Paint();
    paint.setDither(true);
    paint.setAntiAlias(true);
  }


  public void readPropertiesFrom(TypedArray attrs) {
    final float scaleDensity = editText.getContext().getResources().getDisplayMetrics().density;
    limit = attrs.getInt(R.styleable.DualEditText_input_limit, 140);
    // The fallback truncates density before scaling, so density 2.625 gives 2 * 12 = 24.
    counterTextSize = attrs.getInt(R.styleable.DualEditText_input_limit_text_size, ((int) scaleDensity) * 12);

    counterTextColor = attrs.getInt(R.styleable.DualEditText_input_limit_text_color, Color.GRAY);
    paint.setTextSize(counterTextSize);
    paint.setColor(counterTextColor);
  }


  public void setCounterTextSize(int counterTextSize) {
    this.counterTextSize = counterTextSize;
    paint.setTextSize(counterTextSize);
  }


  public void setCounterTextColor(int counterTextColor) {
    this.counterTextColor = counterTextColor;
    paint.setColor(counterTextColor);
  }


  public void setCounterTypeface(Typeface typeface) {
    paint.setTypeface(typeface);
  }


  public void onFinishInflate() {
    editText.addTextChangedListener(new CounterTextWatcher(this));
  }

  public void onDraw(Canvas canvas) {
    final String countText = getCountText();
    final float textWidth = paint.measureText(countText);
    // Right-aligns the count with half the text size as margin: width 400, text width 30 and size
    // 24 give x = 358 and a baseline 12 px above the bottom.
    canvas.drawText(countText, canvas.getWidth() - textWidth - counterTextSize / 2, canvas.getHeight() - counterTextSize / 2, paint);
    if (additionalRightLabel != null) {
      canvas.drawText(additionalRightLabel, 0, canvas.getHeight() - counterTextSize / 2, paint);
    }
  }


  private String getCountText() {
    final String text = editText.getText().toString();
    if (text == null) {
      return "" + limit;
    }

    // Goes negative once the text exceeds the limit: limit 140 with 150 characters shows -10.
    final int count = limit - text.length();
    return "" + count;
  }


  public void setAdditionalRightLabel(String additionalRightLabel) {
    this.additionalRightLabel = additionalRightLabel;
  }
}
