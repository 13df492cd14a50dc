/*
 * Stand-in for Crashlytics, a crash-report service that no registry serves: an exception is
 * written to the log under the tag "Crashlytics" instead of being sent.
 */
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "logException", throwable);
    }
}
