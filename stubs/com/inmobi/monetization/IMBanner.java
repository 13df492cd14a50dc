/*
 * Stand-in for InMobi's banner view (an ad service, not rebuilt here). A layout can hold it, but
 * no ad network answers: every load fails with NETWORK_ERROR.
 */
package com.inmobi.monetization;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class IMBanner extends View {

    private IMBannerListener listener;

    public IMBanner(Context context) {
        super(context);
    }

    public IMBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIMBannerListener(IMBannerListener listener) {
        this.listener = listener;
    }

    public void loadBanner() {
        if (listener != null) {
            listener.onBannerRequestFailed(this, IMErrorCode.NETWORK_ERROR);
        }
    }

    public void stopLoading() {
    }
}
