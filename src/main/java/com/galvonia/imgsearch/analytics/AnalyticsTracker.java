/*
 * Pushes tracking data to two backends: StatService, and a Google Analytics Tracker held in a
 * static field. init must run first to create the tracker; until then every Tracker send is
 * skipped by a null check, while StatService calls still go out. Each StatService call is wrapped
 * so that an exception is printed and does not stop the matching Tracker hit. Page start and end
 * go only to StatService, and screen views and exceptions go only to the Tracker.
 */
package com.galvonia.imgsearch.analytics;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobstat.StatService;
import com.galvonia.imgsearch.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

final class AnalyticsTracker {

    /**
     * Shared by all methods; init creates it only while it is null.
     */
    static Tracker tracker;

    static void init(final Context con) {
        // Turns StatService debug output off on every init call, even when the tracker already
        // exists.
        StatService.setDebugOn(false);
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(con).newTracker(R.xml.analytics_tracker);
        }

    }

    static void sendScreenView(String screenLabel) {
        if (tracker != null) {
            tracker.setScreenName(screenLabel);
            tracker.send(new HitBuilders.AppViewBuilder().build());
            // Clears the screen name after the hit so that later event hits from this tracker do
            // not carry it.
            tracker.setScreenName(null);
        }

    }

    static void sendClickEvent(final Context ctx, String eventLabel) {
        try {
            StatService.onEvent(ctx, eventLabel, eventLabel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Plain click events use category "button", action "click" and value 0, so only the label
        // tells them apart.
        if (tracker != null)
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("button")
                    .setAction("click")
                    .setLabel(eventLabel)
                    .setValue(0)
                    .build());

    }

    static void sendClickEventWithValue(final Context ctx, String eventLabel, int value) {
        try {
            StatService.onEvent(ctx, eventLabel, eventLabel, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (tracker != null)
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("button")
                    .setAction("click")
                    .setLabel(eventLabel)
                    .setValue(value)
                    .build());

    }

    /**
     * Joins the code and the text with a hyphen, for example "12-timeout", and always marks the
     * hit as non-fatal.
     */
    static void sendException(String exceptionCode, String exception) {
        if (tracker != null)
            tracker.send(new HitBuilders.ExceptionBuilder()
                    .setDescription(exceptionCode + "-" + exception)
                    .setFatal(false)
                    .build());
    }

    /**
     * Uses the activity's simple class name as the page name, so pageStart and pageEnd for the
     * same activity produce matching names.
     */
    static void pageStart(final Activity con) {
        try {
            StatService.onPageStart(con, con.getClass().getSimpleName());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    static void pageEnd(final Activity con) {
        try {
            StatService.onPageEnd(con, con.getClass().getSimpleName());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
