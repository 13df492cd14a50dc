/*
 * Stand-in for Baidu's StatService (Baidu Mobile Statistics), which no registry serves. It sends
 * nothing: each call is written to the log under the tag "StatService", so a run can read it.
 */
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {

    private static final String TAG = "StatService";

    public static void setDebugOn(boolean debugOn) {
        Log.i(TAG, "setDebugOn " + debugOn);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.i(TAG, "onEvent " + eventId + " " + label);
    }

    public static void onEvent(Context context, String eventId, String label, int acc) {
        Log.i(TAG, "onEvent " + eventId + " " + label + " " + acc);
    }

    public static void onPageStart(Context context, String pageName) {
        Log.i(TAG, "onPageStart " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        Log.i(TAG, "onPageEnd " + pageName);
    }
}
