// Stand-in for the AppLovin MAX SDK, an ad service that is not rebuilt here (see the README).
package com.applovin.mediation;

/**
 * Why an ad failed to load or show.
 */
public interface MaxError {
}
