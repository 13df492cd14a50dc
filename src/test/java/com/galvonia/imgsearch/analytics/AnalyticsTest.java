/*
 * Checks the lines the analytics trackers log for a screen view, a request event and silent
 * exceptions, including how the exception description is built.
 */
package com.galvonia.imgsearch.analytics;

import static org.junit.Assert.assertEquals;

import static java.util.Arrays.asList;

import com.galvonia.imgsearch.Logs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    private static final String HIT = "UA-00000000-1 screen=";

    @Test
    public void hitsReachTheTrackersOnceTheAppHasStarted() {
        Analytics.searchView();
        // The name "bing" becomes the GAv4 event label and both StatService strings, and 3 becomes
        // the value. The trailing 40 shows up in neither log.
        Analytics.endRequestEvent(RuntimeEnvironment.getApplication(), "bing", 3, 40);
        Analytics.trackSilentException(Analytics.ExceptionCode.e2, new Exception("timeout"));
        assertEquals(asList(
                HIT + "search {type=screenview}",
                HIT + "null {type=event, category=button, action=click, label=bing, value=3}",
                HIT + "null {type=exception, description=2-timeout, fatal=false}"), Logs.of("GAv4"));
        assertEquals(asList("setDebugOn false", "onEvent bing bing 3"), Logs.of("StatService"));
    }

    @Test
    public void exceptionWithoutMessageOrThrowable() {
        // The description joins the code's number and the message with a dash. Without a message
        // the exception's simple class name is used, as in 3-NullPointerException. With a null
        // throwable nothing follows the dash, as in 4-.
        Analytics.trackSilentException(Analytics.ExceptionCode.e3, new NullPointerException());
        Analytics.trackSilentException(Analytics.ExceptionCode.e4, (Throwable) null);
        assertEquals(asList(
                HIT + "null {type=exception, description=3-NullPointerException, fatal=false}",
                HIT + "null {type=exception, description=4-, fatal=false}"), Logs.of("GAv4"));
    }
}
