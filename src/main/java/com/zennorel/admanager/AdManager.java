/*
 * Tries a list of ads as a waterfall. load() starts with the first ad added through Builder.setAd,
 * and each failure reported back through onAdFailedToLoad moves on to the next. Ads whose network
 * create() cannot turn into a third party are passed over at once, without a load. The third party
 * being tried or shown is kept in current, and the lifecycle methods forward to it. They do
 * nothing once every ad has failed or destroy() has run.
 */
package com.zennorel.admanager;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennorel.admanager.data.Ad;
import com.zennorel.admanager.data.AdName;
import com.zennorel.admanager.data.AdType;
import com.zennorel.admanager.third.BaseThirdParty;
import com.zennorel.admanager.third.OnAdLoadListener;
import com.zennorel.admanager.third.manplus.ManPlusBanner;
import com.zennorel.admanager.third.manplus.ManPlusRectangle;

import java.util.ArrayList;
import java.util.List;

/**
 * Tries its ads in the order they were set and puts the first one that loads into the container.
 * Networks without a third party in this build count as failed.
 */
public class AdManager implements OnAdLoadListener {
    public static boolean TEST = false;

    private final Activity activity;
    private final AdType type;
    private final FrameLayout container;
    private final List<Ad> ads;
    /**
     * Position of the ad being tried; it starts before the first ad and only grows, so each ad is
     * tried at most once per manager, and a second load() goes on from where the first one
     * stopped.
     */
    private int index = -1;
    private BaseThirdParty current;

    private AdManager(Builder builder) {
        activity = builder.activity;
        type = builder.type;
        container = builder.container;
        ads = builder.ads;
    }

    public void load() {
        loadNext();
    }

    private void loadNext() {
        // The pre-increment steps past the ad that just failed. With ads [ADMOB, CAULY, MANPLUS],
        // create gives null for index 0 and 1, and the loop starts the third at index 2.
        while (++index < ads.size()) {
            current = create(ads.get(index));
            if (current != null) {
                current.setOnAdLoadListener(this);
                current.loadPreparedAd();
                return;
            }
        }
        // Every remaining ad failed or had no third party, so start, stop, pause and resume have
        // nothing to forward to.
        current = null;
    }

    @Nullable
    private BaseThirdParty create(Ad ad) {
        // The rectangle or banner choice follows the manager's own type, not the type stored in
        // the Ad.
        if (ad.name == AdName.MANPLUS) {
            return type == AdType.HALF_BANNER ? new ManPlusRectangle(activity, ad, container) : new ManPlusBanner(activity, ad, container);
        }
        return null;
    }

    @Override
    public void onAdLoaded(@NonNull Ad ad, @Nullable Object view) {
        // A loaded object that is not a View, or a manager built without a container, adds
        // nothing; otherwise the earlier views are cleared so the container holds only this ad.
        if (view instanceof View && container != null) {
            container.removeAllViews();
            container.addView((View) view);
        }
    }

    @Override
    public void onAdFailedToLoad(Ad ad) {
        // Each failure starts the next attempt directly, so the listener set in loadNext drives
        // the whole chain.
        loadNext();
    }

    public void start() {
        if (current != null) current.start();
    }

    public void stop() {
        if (current != null) current.stop();
    }

    public void pause() {
        if (current != null) current.pause();
    }

    public void resume() {
        if (current != null) current.resume();
    }

    /** Drops the ad for good: a later start() or resume() loads none. */
    public void destroy() {
        if (current != null) current.destroy();
        current = null;
    }

    public static class Builder {
        private final Activity activity;
        private final AdType type;
        private FrameLayout container;
        private String baseUrl;
        /**
         * The order of setAd calls is the order loadNext tries them; the built manager keeps this
         * same list.
         */
        private final List<Ad> ads = new ArrayList<>();

        public Builder(Activity activity, AdType type) {
            this.activity = activity;
            this.type = type;
        }

        public Builder setContainer(FrameLayout container) {
            this.container = container;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setAd(Ad ad) {
            ads.add(ad);
            return this;
        }

        public AdManager build() {
            return new AdManager(this);
        }
    }
}
