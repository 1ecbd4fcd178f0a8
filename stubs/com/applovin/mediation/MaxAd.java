// Stand-in for the AppLovin MAX SDK, an ad service that is not rebuilt here (see the README).
package com.applovin.mediation;

/**
 * An ad that has loaded.
 */
public interface MaxAd {
}
