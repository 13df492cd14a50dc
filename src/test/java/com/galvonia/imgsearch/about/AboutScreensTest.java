/*
 * Opens each about screen and checks what BaseFragmentActivity set up for it: the title text, the
 * left back arrow shown and the right one gone, the screen-view and page-start log lines, and that
 * tapping the left arrow finishes the activity.
 */
package com.galvonia.imgsearch.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.galvonia.imgsearch.Logs;
import com.galvonia.imgsearch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutScreensTest {

    @Test
    public void licencesScreen() {
        checkScreen(LicencesActivity.class, "Licences", "licenses");
    }

    @Test
    public void termsScreen() {
        checkScreen(TermsActivity.class, "Terms", "terms");
    }

    /**
     * setup drives the activity through create, start and resume, so the resume-time analytics
     * calls have already logged before the checks. The label is the screen name the GAv4 hit
     * carries, which differs from the title, for example "licenses" for "Licences".
     */
    private void checkScreen(Class<? extends Activity> screen, String title, String label) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        assertEquals(title, ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.back_left).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.back_right).getVisibility());
        assertTrue(Logs.of("GAv4").contains("UA-00000000-1 screen=" + label + " {type=screenview}"));
        assertTrue(Logs.of("StatService").contains("onPageStart " + screen.getSimpleName()));
        activity.findViewById(R.id.back_left).performClick();
        assertTrue(activity.isFinishing());
    }
}
