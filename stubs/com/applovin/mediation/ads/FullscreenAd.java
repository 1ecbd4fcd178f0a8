// Stand-in for the AppLovin MAX SDK, an ad service that is not rebuilt here (see the README).
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * A full-screen ad. As an ad service that is reached but has no person watching, with its
 * callbacks posted to the main thread: an ad unit id loads an ad, an empty one fails, and a
 * loaded ad shows and then closes.
 */
abstract class FullscreenAd {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAd ad;

    FullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    void setAdListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        mainHandler.post(() -> {
            if (adUnitId.isEmpty()) {
                listener.onAdLoadFailed(adUnitId, new MaxError() {});
            } else {
                ad = new MaxAd() {};
                listener.onAdLoaded(ad);
            }
        });
    }

    public void showAd() {
        MaxAd shown = ad;
        ad = null;
        if (shown != null) {
            mainHandler.post(() -> {
                listener.onAdDisplayed(shown);
                play(shown);
                listener.onAdHidden(shown);
            });
        }
    }

    /**
     * What happens between the ad's display and its close.
     */
    void play(MaxAd shown) {
    }
}
