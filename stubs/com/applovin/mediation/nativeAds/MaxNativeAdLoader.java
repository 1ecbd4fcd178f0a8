// Stand-in for the AppLovin MAX SDK, an ad service that is not rebuilt here (see the README).
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

/**
 * Loads native ads, with its callbacks posted to the main thread: an ad unit id loads a new ad
 * view, an empty one fails.
 */
public class MaxNativeAdLoader {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        mainHandler.post(() -> {
            if (adUnitId.isEmpty()) {
                listener.onNativeAdLoadFailed(adUnitId, new MaxError() {});
            } else {
                listener.onNativeAdLoaded(new MaxNativeAdView(context), new MaxAd() {});
            }
        });
    }

    public void destroy(MaxAd ad) {
    }
}
