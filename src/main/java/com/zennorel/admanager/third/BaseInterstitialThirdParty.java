package com.zennorel.admanager.third;

/**
 * A third party whose ad is shown full screen on request instead of in a container.
 */
public abstract class BaseInterstitialThirdParty extends BaseThirdParty {
    public abstract void showPreparedAd();
}
