/*
 * Stand-in for the InMobi ad SDK's set-up call (an ad service, not rebuilt here): it only keeps
 * the app id.
 */
package com.inmobi.commons;

import android.app.Activity;

public class InMobi {

    private static String appId;

    public static void initialize(Activity activity, String appId) {
        InMobi.appId = appId;
    }
}
