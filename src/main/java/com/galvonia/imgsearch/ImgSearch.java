package com.galvonia.imgsearch;

import android.app.Application;
import android.os.Build;

import com.galvonia.imgsearch.analytics.Analytics;

/**
 * The application class named in the manifest. It sets analytics up before any screen opens.
 */
public class ImgSearch extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Analytics.setUp(this);
    }

    /**
     * Whether the device runs API level 8, where banners are hidden.
     */
    public static boolean isIsLevel8() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.FROYO;
    }
}
