/*
 * A list row that shows one title and remembers the index it was bound to. Rows come from inflate,
 * which caches the text view in onFinishInflate before setCountry fills it.
 */
package com.galvonia.imgsearch.result;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvonia.imgsearch.R;

public class TitleViewGroup extends RelativeLayout {

    private TextView titleView;
    private int index;

    public TitleViewGroup(Context context) {
        super(context);
    }

    public TitleViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static TitleViewGroup inflate(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The cast requires the root of row_country to be this class; attachToRoot is false so the
        // parent adapter view adds the row itself.
        return (TitleViewGroup) inflater.inflate(R.layout.row_country, parent, false);
    }

    public int getIndex() {
        return index;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleView = (TextView) findViewById(R.id.title);

    }

    /**
     * Must run after inflation, since titleView is only set in onFinishInflate; the index is kept
     * so getIndex can report which entry this row shows.
     */
    public void setCountry(String country, int index) {
        this.index = index;
        titleView.setText(country);
    }
}
