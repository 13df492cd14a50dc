/*
 * Inflates one title row into a throwaway parent. It checks that setCountry shows the name in the
 * title view and keeps the index for getIndex.
 */
package com.galvonia.imgsearch.result;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.galvonia.imgsearch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TitleViewGroupTest {

    @Test
    public void showsTheCountryAndKeepsItsIndex() {
        TitleViewGroup row = TitleViewGroup.inflate(new FrameLayout(RuntimeEnvironment.getApplication()));
        // The index is stored apart from the shown text, so 3 comes back unchanged.
        row.setCountry("Italy", 3);
        assertEquals("Italy", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals(3, row.getIndex());
    }
}
