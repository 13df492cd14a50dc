/*
 * Stand-in for InMobi's banner listener (an ad service, not rebuilt here).
 */
package com.inmobi.monetization;

import java.util.Map;

public interface IMBannerListener {

    void onBannerRequestFailed(IMBanner banner, IMErrorCode code);

    void onBannerRequestSucceeded(IMBanner banner);

    void onBannerInteraction(IMBanner banner, Map<String, String> params);

    void onShowBannerScreen(IMBanner banner);

    void onDismissBannerScreen(IMBanner banner);

    void onLeaveApplication(IMBanner banner);
}
