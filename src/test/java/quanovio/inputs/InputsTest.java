/*
 * Checks DualEditText and LimitedEditText by drawing them on a recording canvas and reading back
 * the strings passed to drawText, and by feeding taps to onTouchEvent. Attributes are built
 * through Robolectric, and onFinishInflate is called directly because the views are built in code
 * rather than inflated.
 */
package quanovio.inputs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static java.util.Arrays.asList;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import quanovio.R;

@RunWith(RobolectricTestRunner.class)
public class InputsTest {

    /** Keeps the texts drawn as plain strings: the tabs and the count, not the field's own text. */
    static class RecordingCanvas extends Canvas {
        /**
         * Strings in the order they were drawn.
         */
        final List<String> texts = new ArrayList<>();

        RecordingCanvas() {
            super(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
        }
    }

    /**
     * Lays the view out at exactly 400 by 200, matching the canvas bitmap, so the coordinates
     * given to tap fall inside the view.
     */
    private static List<String> draw(View view) {
        view.setLayoutParams(new ViewGroup.LayoutParams(400, 200));
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 200);
        RecordingCanvas canvas = new RecordingCanvas();
        view.draw(canvas);
        return canvas.texts;
    }

    private static boolean tap(View view, float x, float y) {
        // Sends a single ACTION_DOWN at (x, y) and returns whether the view consumed it.
        return view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    @Test
    public void dualEditTextSwitchesTabsAndCounts() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.dual_option_1, "Web")
                .addAttribute(R.attr.dual_option_2, "Tag")
                .addAttribute(R.attr.dual_hint_1, "Search the web")
                .addAttribute(R.attr.dual_hint_2, "Search a tag")
                .addAttribute(R.attr.dual_active_color, "#ff0000ff")
                .addAttribute(R.attr.dual_active_text_color, "#ffffffff")
                .addAttribute(R.attr.dual_disabled_color, "#ffcccccc")
                .addAttribute(R.attr.dual_disabled_text_color, "#ff000000")
                .addAttribute(R.attr.dual_text_size, "20px")
                .addAttribute(R.attr.input_limit, "10")
                .build();
        DualEditText edit = new DualEditText(RuntimeEnvironment.getApplication(), attrs);
        edit.onFinishInflate();
        assertTrue(edit.isFirstActive());
        assertEquals("Search the web", edit.getHint().toString());

        edit.setText("hello");
        // Drawn in order: the two tab labels, then the remaining count, 10 minus 5 characters of
        // "hello" = 5.
        assertEquals(asList("Web", "Tag", "5"), draw(edit));
        // A tap at x=300 near the top of the 400-wide view switches to the second tab and its
        // hint. The later tap at (50, 100) does not switch back.
        assertTrue(tap(edit, 300, 10));
        assertFalse(edit.isFirstActive());
        assertEquals("Search a tag", edit.getHint().toString());
        tap(edit, 50, 100);
        assertFalse(edit.isFirstActive());

        edit.setFirstActive(true);
        assertTrue(edit.isFirstActive());
        edit.showAdditionRightLabel("Safe");
        edit.setText("hello world!");
        // "hello world!" has 12 characters against the limit of 10, so the count goes negative, 10
        // - 12 = -2, and the extra right label is drawn after it.
        assertEquals(asList("Web", "Tag", "-2", "Safe"), draw(edit));
    }

    @Test
    public void dualEditTextWithoutTextSizeStillSwitchesTabs() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.dual_option_1, "Web")
                .addAttribute(R.attr.dual_option_2, "Tag")
                .build();
        DualEditText edit = new DualEditText(RuntimeEnvironment.getApplication(), attrs);
        edit.onFinishInflate();
        // Without dual_text_size or any colour attribute, tapping at x=300 must still switch tabs;
        // the view is drawn first, as in the test above.
        draw(edit);
        assertTrue(tap(edit, 300, 10));
        assertFalse(edit.isFirstActive());
    }

    @Test
    public void limitedEditTextCountsAsTheTextChanges() {
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.input_limit, "5").build();
        LimitedEditText edit = new LimitedEditText(RuntimeEnvironment.getApplication(), attrs);
        edit.onFinishInflate();
        // With limit 5 and no text the count reads 5. After setText("abc") it reads 5 - 3 = 2.
        assertEquals(asList("5"), draw(edit));
        edit.setText("abc");
        assertEquals(asList("2"), draw(edit));
    }
}
