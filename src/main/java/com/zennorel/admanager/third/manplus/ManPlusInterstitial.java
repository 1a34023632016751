/*
 * Prepares an AdManPage interstitial in the constructor and splits loading into two steps.
 * loadPreparedAd only records the start time and at once reports success to the listener with a
 * null view. showPreparedAd is what actually sends the request. After that, an error or fail
 * reports onAdFailedToLoad, while a success only logs, so the listener hears nothing further when
 * the ad succeeds. A click or close event destroys the page.
 */
package com.zennorel.admanager.third.manplus;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import com.zennorel.admanager.AdManager;
import com.zennorel.admanager.data.Ad;
import com.zennorel.admanager.third.BaseInterstitialThirdParty;
import com.mmc.man.AdListener;
import com.mmc.man.data.AdData;
import com.mmc.man.view.AdManPage;

public class ManPlusInterstitial extends BaseInterstitialThirdParty {

    private static final String TAG = "[AdManager]" + ManPlusInterstitial.class.getSimpleName();

    private Ad ad;

    private AdManPage adInterstitialView;

    private long startTime, endTime;

    public ManPlusInterstitial(@NonNull Context context, @NonNull Ad ad) {
        if(AdManager.TEST) Log.d(TAG, "/" + ManPlusInterstitial.class.getSimpleName());

        this.ad = ad;

        // The key needs at least three comma-separated integers, or parsing throws out of the
        // constructor.
        String[] keys = ad.key.split(",");

        AdData data = new AdData();
        // AdData Setting
        String packageUrl = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        // The request id is the current time in milliseconds as a string.
        data.major(""+System.currentTimeMillis(), // 요청 ID
                "2",  // 광고 타입
                Integer.parseInt(keys[0]),
                Integer.parseInt(keys[1]),
                Integer.parseInt(keys[2]),
                packageUrl, // 앱의 스토어 URL
                context.getPackageName(), // 패키지명
                getAppName(context), // 앱 이름
                0,
                0
        );

        data.setUserAgeLevel(1);
        data.isPermission("0", "0");
        data.setPopup("0");
        data.setIsInLayout("0");

        adInterstitialView = new AdManPage(context);
        AdListener al = new AdListener() {


            @Override
            public void onPermissionSetting(Object placementId, String OR_code) {

            }

            @Override
            public void onAdErrorCode(Object placementId, String fillType, String currencyId, String OR_code, String errorGoo) {
                // startTime comes from loadPreparedAd, not from the request in showPreparedAd. So
                // the logged time spans both steps: load at 0 ms, show at 3000 and an error at
                // 4500 logs 4 seconds.
                endTime = System.currentTimeMillis();
                if(AdManager.TEST) Log.d("[AdManager]", "#1 onAdErrorCode() - type: [ MANPLUS ], kind: [ INTERSTITIAL ], CURRENT_TIME_MILLIS: " + (endTime - startTime)/1000 + "초");
                if(AdManager.TEST) Log.d("[AdManager]", "#1 onAdErrorCode() - type: [ MANPLUS ], kind: [ INTERSTITIAL ], errorCode: " + errorGoo);

                if (onAdLoadListener != null) onAdLoadListener.onAdFailedToLoad(ad);
            }

            @Override
            public void onAdFailCode(Object placementId, String fillType, String currencyId, String OR_code, String errorGoo) {
                endTime = System.currentTimeMillis();
                if(AdManager.TEST) Log.d("[AdManager]", "#1 onAdFailCode() - type: [ MANPLUS ], kind: [ INTERSTITIAL ], CURRENT_TIME_MILLIS: " + (endTime - startTime)/1000 + "초");
                if(AdManager.TEST) Log.d("[AdManager]", "#1 onAdFailCode() - type: [ MANPLUS ], kind: [ INTERSTITIAL ], errorCode: " + errorGoo);

                if (onAdLoadListener != null) onAdLoadListener.onAdFailedToLoad(ad);
            }

            @Override
            public void onAdSuccessCode(Object placementId, String fillType, String currencyId, String OR_code, String errorGoo) {
                // Success only records the time and logs. The listener was already told onAdLoaded
                // in loadPreparedAd.
                endTime = System.currentTimeMillis();
                if(AdManager.TEST) Log.d("[AdManager]", "#1 onAdFailed() - type: [ MANPLUS ], kind: [ INTERSTITIAL ], CURRENT_TIME_MILLIS: " + (endTime - startTime)/1000 + "초");
                if(AdManager.TEST) Log.d("[AdManager]", "#1 onAdFailed() - type: [ MANPLUS ], kind: [ INTERSTITIAL ], errorCode: " + errorGoo);
            }

            @Override
            public void onAdEvent(Object placementId, String fillType, String imageUrl, String OR_code, String no) {
                // destroy sets adInterstitialView to null, so showPreparedAd must not be called
                // after a click or close.
                if("click".equals(fillType) || "close".equals(fillType)) {
                    ManPlusInterstitial.this.destroy();
                }
            }
        };
        adInterstitialView.setData(data, al);
    }

    @Override
    public void loadPreparedAd() {
        startTime = System.currentTimeMillis();

        // The view is null because the page is only requested, and shown, in showPreparedAd.
        if (onAdLoadListener != null) onAdLoadListener.onAdLoaded(ad, null);
    }

    @Override
    public void showPreparedAd() {
        // Must run before destroy() and on a thread with a Looper. Failures reach the listener as
        // onAdFailedToLoad even though onAdLoaded was already sent.
        adInterstitialView.request(new Handler());
    }

    @Override
    public void destroy() {
        if(adInterstitialView != null) {
            adInterstitialView.onDestroy();
            adInterstitialView = null;
        }
    }
}
