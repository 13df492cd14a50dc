/*
 * Forwards banner outcomes from the ad SDK to Analytics events, each tagged with the activity
 * given at construction. A failed request is mapped by its error code to a specific event, and a
 * success or a departure from the app each logs one event. The show and dismiss screen callbacks
 * and the interaction callback do nothing.
 */
package com.galvonia.imgsearch.ads;

import android.app.Activity;

import com.galvonia.imgsearch.analytics.Analytics;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;

import java.util.Map;

final class BannerAdListener implements IMBannerListener {
    final Activity activity;

    BannerAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBannerRequestFailed(IMBanner banner, IMErrorCode code) {
        // Error codes other than the three listed fall through the switch with no specific event.
        switch (code) {
            case INVALID_REQUEST:
                Analytics.onAdInvalidRequest(activity);
                break;
            case INTERNAL_ERROR:
                Analytics.onAdInternalError(activity);
                break;
            case NETWORK_ERROR:
                Analytics.onAdNetworkError(activity);
                break;
        }
        Analytics.onAdNoFill(activity);

    }

    @Override
    public void onBannerRequestSucceeded(IMBanner banner) {
        Analytics.onAdLoaded(activity);
    }

    @Override
    public void onBannerInteraction(IMBanner banner, Map<String, String> params) {
    }

    @Override
    public void onShowBannerScreen(IMBanner banner) {
    }

    @Override
    public void onDismissBannerScreen(IMBanner banner) {
    }

    /**
     * Leaving the application from a banner is counted as the ad being opened.
     */
    @Override
    public void onLeaveApplication(IMBanner banner) {
        Analytics.onAdOpened(activity);
    }
}
