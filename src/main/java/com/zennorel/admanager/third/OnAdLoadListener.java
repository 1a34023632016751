/*
 * Callback through which an adapter reports the load result for an Ad, with an optional view on
 * success.
 */
package com.zennorel.admanager.third;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennorel.admanager.data.Ad;

public interface OnAdLoadListener {
    /**
     * 广告加载成功
     */
    void onAdLoaded(@NonNull Ad ad, @Nullable Object view);
    void onAdFailedToLoad(Ad ad);

}
