/*
 * Tests AdManager and BannerAdListener on a LicencesActivity, reading each outcome from the log
 * lines written under the GAv4, StatService and Crashlytics tags. A view is placed under the
 * ad_view_banners ID into the content frame, and a pause or a resume then makes AdManager act on
 * it.
 */
package com.galvonia.imgsearch.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static java.util.Arrays.asList;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.galvonia.imgsearch.Logs;
import com.galvonia.imgsearch.R;
import com.galvonia.imgsearch.about.LicencesActivity;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMErrorCode;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    /**
     * JUnit builds a new instance for each test, so each test starts from a freshly set-up
     * activity with no ad view yet.
     */
    private final ActivityController<LicencesActivity> controller = Robolectric.buildActivity(LicencesActivity.class).setup();
    private final Activity activity = controller.get();

    /**
     * Gives the view the banner ID and adds it to the content frame, then clears the logs so only
     * entries from the steps that follow are asserted.
     */
    private View addAdView(View view) {
        view.setId(R.id.ad_view_banners);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
        ShadowLog.clear();
        return view;
    }

    /** The labels of the click events that reached Google Analytics. */
    private static List<String> clicks() {
        List<String> labels = new ArrayList<>();
        for (String hit : Logs.of("GAv4")) {
            if (hit.contains("type=event")) {
                // Keeps the text between "label=" and the next comma. For example
                // "...label=adNoFill, value=..." gives adNoFill.
                labels.add(hit.replaceAll(".*label=([^,]*),.*", "$1"));
            }
        }
        return labels;
    }

    @Test
    public void resumeLoadsTheBannerAndReportsItsFailure() {
        addAdView(new IMBanner(activity));
        // Pause followed by resume runs AdManager's resume path against the newly added banner.
        // The two failure labels arrive in this order and nothing is logged under Crashlytics.
        controller.pause().resume();
        assertEquals(asList("adNetworkError", "adNoFill"), clicks());
        assertTrue(Logs.of("StatService").contains("onEvent adNoFill adNoFill"));
        assertTrue(Logs.of("Crashlytics").isEmpty());
    }

    @Test
    public void aViewThatIsNoBannerIsReportedAndHidden() {
        View view = addAdView(new View(activity));
        // The pause alone makes AdManager find a plain View where a banner is expected, log one
        // crash report and hide the view.
        controller.pause();
        assertEquals(1, Logs.of("Crashlytics").size());
        assertEquals(View.GONE, view.getVisibility());
        AdManager.showAdView(activity);
        assertEquals(View.VISIBLE, view.getVisibility());
        AdManager.hideAdView(activity);
        // After hideAdView, setAdViewIfEnabled shows the view again, so VISIBLE is expected.
        AdManager.setAdViewIfEnabled(activity);
        assertEquals(View.VISIBLE, view.getVisibility());
    }

    @Test
    public void listenerCallbacksBecomeEvents() {
        BannerAdListener listener = new BannerAdListener(activity);
        IMBanner banner = new IMBanner(activity);
        listener.onBannerRequestFailed(banner, IMErrorCode.INVALID_REQUEST);
        listener.onBannerRequestFailed(banner, IMErrorCode.INTERNAL_ERROR);
        listener.onBannerRequestFailed(banner, IMErrorCode.NO_FILL);
        listener.onBannerRequestSucceeded(banner);
        listener.onLeaveApplication(banner);
        // Each failure sends its own label followed by adNoFill, while NO_FILL sends adNoFill
        // once. The three failures therefore give five labels, and success and leave-application
        // add adLoaded and adOpened, seven in all.
        assertEquals(asList("adInvalidRequest", "adNoFill", "adInternalError", "adNoFill", "adNoFill", "adLoaded", "adOpened"), clicks());
    }
}
