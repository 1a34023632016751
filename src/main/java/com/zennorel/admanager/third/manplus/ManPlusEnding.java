/*
 * Builds an ending-type AdManView once, in the constructor, from the Ad's key and sends results to
 * the inherited onAdLoadListener. loadPreparedAd sends the request. A success hands the view to
 * the listener, while a fail or error reports onAdFailedToLoad with only the Ad. There is no
 * start/stop rebuild, so after destroy the view stays null for the rest of this object's life.
 */
package com.zennorel.admanager.third.manplus;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import com.zennorel.admanager.AdManager;
import com.zennorel.admanager.data.Ad;
import com.zennorel.admanager.third.BaseThirdParty;
import com.mmc.man.AdListener;
import com.mmc.man.data.AdData;
import com.mmc.man.view.AdManView;

public class ManPlusEnding extends BaseThirdParty {

    private static final String TAG = "[AdManager]" + ManPlusEnding.class.getSimpleName();

    private Ad ad;
    /**
     * Created once in the constructor and set to null by destroy. pause and resume skip it when it
     * is null.
     */
    private AdManView endingAdView;

    public ManPlusEnding(@NonNull Context context, @NonNull Ad ad) {
        this.ad = ad;

        // As with the banner, the key needs at least three comma-separated integers, or the
        // constructor throws.
        String[] keys = ad.key.split(",");

        AdData data = new AdData();
        // AdData Setting
        String packageUrl = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        // The request id is the current time in milliseconds as a string.
        data.major(""+System.currentTimeMillis(), // 요청 ID
                "3",  // 광고 타입
                Integer.parseInt(keys[0]),
                Integer.parseInt(keys[1]),
                Integer.parseInt(keys[2]),
                packageUrl, // 앱의 스토어 URL
                context.getPackageName(), // 패키지명
                getAppName(context), // 앱 이름
                20,
                30
        );

        data.setUserAgeLevel(1);
        data.isPermission("0", "0");

        endingAdView = new AdManView(context);
        AdListener al = new AdListener() {
            @Override
            public void onPermissionSetting(Object placementId, String OR_code) {}

            @Override
            public void onAdSuccessCode(Object placementId, String fillType, String currencyId, String OR_code, String errorGoo) {
                if(AdManager.TEST) Log.d("[AdManager]", "#1 onAdSuccessCode() - type: [ MANPLUS ], kind: [ ENDING ]");

                // The view itself is handed over, so the caller decides where to place it.
                if(onAdLoadListener != null) onAdLoadListener.onAdLoaded(ad, endingAdView);
            }

            @Override
            public void onAdFailCode(Object placementId, String fillType, String currencyId, String OR_code, String errorGoo) {
                if(AdManager.TEST) Log.d("[AdManager]", "#1 onAdFailCode() - type: [ MANPLUS ], kind: [ ENDING ], errorCode: " + errorGoo);

                if (onAdLoadListener != null) onAdLoadListener.onAdFailedToLoad(ad);
            }

            @Override
            public void onAdErrorCode(Object placementId, String fillType, String currencyId, String OR_code, String errorGoo) {
                if(AdManager.TEST) Log.d("[AdManager]", "#1 onAdErrorCode() - type: [ MANPLUS ], kind: [ ENDING ], errorCode: " + errorGoo);
                if (onAdLoadListener != null) onAdLoadListener.onAdFailedToLoad(ad);
            }

            // Events are ignored here, so a click or close does not tear down this view.
            @Override
            public void onAdEvent(Object placementId, String fillType, String imageUrl, String OR_code, String no) {}
        };
        endingAdView.setData(data, al);
    }

    @Override
    public void destroy() {
        if(endingAdView != null) {
            endingAdView.onDestroy();
            endingAdView = null;
        }
    }

    @Override
    public void loadPreparedAd() {
        // There is no null check, so call this before destroy(). new Handler() needs a Looper on
        // the calling thread.
        endingAdView.request(new Handler());
    }

    @Override
    public void pause() {
        if(endingAdView != null) endingAdView.onPause();
    }

    @Override
    public void resume() {
        if(endingAdView != null) endingAdView.onResume();
    }
}
