/*
 * Callbacks telling the caller an interstitial has loaded, then closed.
 */
package app.ads;

public interface InterstitialAdCallback {
    void isInterstialAdLoaded(boolean loaded);
    void interstialAdStatus(boolean adStatus);
}
