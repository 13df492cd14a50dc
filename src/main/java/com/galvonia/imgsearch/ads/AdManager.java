/*
 * Static helpers that drive one banner view, found by the ad_view_banners id in whichever activity
 * is passed, through that activity's lifecycle. onCreateLauncherActivity initialises the ad SDK,
 * onResume attaches a BannerAdListener and loads a banner, and onPause and onDestroy stop loading.
 * Each lifecycle step first checks ImgSearch.isIsLevel8() and, when it is true, hides the view
 * instead of touching the ad. A lookup that finds no view does nothing, and any exception is sent
 * to Crashlytics and ends with the banner hidden.
 */
package com.galvonia.imgsearch.ads;

import android.app.Activity;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.galvonia.imgsearch.ImgSearch;
import com.galvonia.imgsearch.R;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMBanner;

public final class AdManager {

    /**
     * The private constructor keeps the class static-only.
     */
    private AdManager() {
    }

    public static void onCreateLauncherActivity(Activity launcher) {
        InMobi.initialize(launcher, "YOUR_INMOBI_APP_ID"); // 1rst argument activity, 2nd arg appid of inmobi
    }

    public static void onResume(Activity launcher) {
        try {
            View view = launcher.findViewById(R.id.ad_view_banners);
            if (view != null) {
                if (ImgSearch.isIsLevel8()) {
                    view.setVisibility(View.GONE);
                } else {
                    IMBanner adView = (IMBanner) view;
                    // A fresh listener is set on every resume, so ad results are reported against
                    // the activity passed in this call.
                    adView.setIMBannerListener(new BannerAdListener(launcher));
                    adView.loadBanner();
                }
            }
        } catch (Exception e) {
            // Any exception, including a ClassCastException when the view is not an IMBanner, is
            // printed and sent to Crashlytics, and the banner is hidden so a failed ad is not left
            // on screen.
            e.printStackTrace();
            Crashlytics.logException(e);
            hideAdView(launcher);
        }
    }

    public static void onPause(Activity launcher) {
        try {
            View view = launcher.findViewById(R.id.ad_view_banners);
            if (view != null) {
                if (ImgSearch.isIsLevel8()) {
                    view.setVisibility(View.GONE);
                } else {
                    IMBanner bannerAd = (IMBanner) view;
                    bannerAd.stopLoading();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
            hideAdView(launcher);
        }
    }

    public static void onDestroy(Activity launcher) {
        try {
            View view = launcher.findViewById(R.id.ad_view_banners);
            if (view != null) {
                if (ImgSearch.isIsLevel8()) {
                    view.setVisibility(View.GONE);
                } else {
                    IMBanner bannerAd = (IMBanner) view;
                    bannerAd.stopLoading();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
            hideAdView(launcher);
        }
    }

    /**
     * Chooses visibility from the same isIsLevel8() check that the lifecycle methods use: true
     * hides the banner and false shows it.
     */
    public static void setAdViewIfEnabled(Activity launcher) {
        if (ImgSearch.isIsLevel8()) {
            hideAdView(launcher);
        } else {
            showAdView(launcher);
        }
    }

    public static void hideAdView(Activity launcher) {
        setAdViewVisibility(launcher, View.GONE);
    }

    public static void showAdView(Activity launcher) {
        setAdViewVisibility(launcher, View.VISIBLE);
    }

    /**
     * Shared by hideAdView and showAdView; a missing view is ignored, so either can be called on a
     * layout that has no banner.
     */
    private static void setAdViewVisibility(Activity launcher, int visibility) {
        View view = launcher.findViewById(R.id.ad_view_banners);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

}
