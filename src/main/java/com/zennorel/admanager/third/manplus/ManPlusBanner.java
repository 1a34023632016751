/*
 * Wraps a third-party AdManView banner: the comma-separated key of an Ad becomes request data, the
 * view is built with a listener, and loadPreparedAd sends the request. The listener reports the
 * result to the inherited onAdLoadListener. On success it passes the Ad and the view; on a fail or
 * error it passes only the Ad. adView is the shared state: destroy, stop and a click or close
 * event set it to null, and start rebuilds and reloads it only while it is null. startTime and
 * endTime bracket one request so the test logs can show how long it took.
 */
package com.zennorel.admanager.third.manplus;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zennorel.admanager.AdManager;
import com.zennorel.admanager.data.Ad;
import com.zennorel.admanager.data.AdType;
import com.zennorel.admanager.third.BaseThirdParty;
import com.mmc.man.AdListener;
import com.mmc.man.data.AdData;
import com.mmc.man.view.AdManView;

public class ManPlusBanner extends BaseThirdParty {

    private static final String TAG = "[AdManager]" + ManPlusBanner.class.getSimpleName();

    /**
     * Kept so initAdView can run again from start() after the view has been torn down.
     */
    private Context context;
    private Ad ad;
    private AdManView adView;

    /**
     * startTime is set in loadPreparedAd and endTime in each result callback. They are only read
     * by the test logs.
     */
    private long startTime, endTime;

    public ManPlusBanner(@NonNull Context context, @NonNull Ad ad, @NonNull ViewGroup adViewContainer) {

        this.context = context;
        this.ad = ad;

        // The view is built here, so loadPreparedAd can be called straight after construction.
        initAdView();
    }

    @Override
    public void loadPreparedAd() {
        startTime = System.currentTimeMillis();
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one, such as the main thread. The result arrives through the AdListener set in
        // initAdView.
        adView.request(new Handler());
    }

    private void initAdView() {
        // ad.key must hold at least three comma-separated integers. For example, "101,202,303"
        // gives the three numbers passed to major below. Fewer parts throw
        // ArrayIndexOutOfBoundsException and a non-number throws NumberFormatException, out of the
        // constructor or out of start().
        String[] keys = ad.key.split(",");

        AdData data = new AdData();
        // AdData Setting
        String packageUrl = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        // The request id is the current time in milliseconds as a string, so each rebuild of the
        // view gets a new one.
        data.major(""+System.currentTimeMillis(), // 요청 ID
                "1",  // 광고 타입
                Integer.parseInt(keys[0]),
                Integer.parseInt(keys[1]),
                Integer.parseInt(keys[2]),
                packageUrl, // 앱의 스토어 URL
                context.getPackageName(), // 패키지명
                getAppName(context), // 앱 이름
                320,
                50
        );

        data.setUserAgeLevel(1);
        data.isPermission("0", "0");

        adView = new AdManView(context);
        AdListener al = new AdListener() {
            // 광고 로드 성공
            public void onAdSuccessCode(Object placementId, String fillType, String currencyId, String OR_code, String errorGoo) {
                if(AdManager.TEST) Log.d("GPADEV", ManPlusBanner.class.getSimpleName() + "::onAdSuccessCode() " + OR_code);

                endTime = System.currentTimeMillis();
                // Integer division truncates the duration to whole seconds, so 2500 ms is logged
                // as 2.
                if (AdManager.TEST) Log.d("[AdManager]", "#1 onAdSuccessCode() - type: [ MANPLUS ], kind: [ " + (ad.type == AdType.HALF_BANNER ? "HALF_BANNER" : "BANNER") + " ], CURRENT_TIME_MILLIS: " + (endTime - startTime)/1000 + "초");

                if (onAdLoadListener != null) onAdLoadListener.onAdLoaded(ad, adView);
            }

            // 광고 로드 실패
            public void onAdFailCode(Object placementId, String fillType, String currencyId, String OR_code, String errorGoo) {
                if(AdManager.TEST) Log.d("GPADEV", ManPlusBanner.class.getSimpleName() + "::onAdFailCode() " + OR_code);

                endTime = System.currentTimeMillis();
                if (AdManager.TEST) Log.d("[AdManager]", "#1 onAdFailCode() - type: [ MANPLUS ], kind: [ " + (ad.type == AdType.HALF_BANNER ? "HALF_BANNER" : "BANNER") + " ], CURRENT_TIME_MILLIS: " + (endTime - startTime)/1000 + "초");
                if (AdManager.TEST) Log.d("[AdManager]", "#1 onAdFailCode() - type: [ MANPLUS ], kind: [ " + (ad.type == AdType.HALF_BANNER ? "HALF_BANNER" : "BANNER") + " ], errorCode: " + errorGoo);

                if (onAdLoadListener != null) onAdLoadListener.onAdFailedToLoad(ad);
            }

            @Override
            public void onPermissionSetting(Object placementId, String OR_code) { }

            @Override
            public void onAdEvent(Object placementId, String fillType, String imageUrl, String OR_code, String no) {
                // A click or close tears down the view and leaves adView null. A later start()
                // then builds and requests a fresh one.
                if("click".equals(fillType) || "close".equals(fillType)) {
                    ManPlusBanner.this.destroy();
                } else if("imp".equals(fillType)) {
                    // 광고 노출 시 처리 없음
                }
            }

            // 광고 요청 오류
            public void onAdErrorCode(Object placementId, String fillType, String currencyId, String OR_code, String errorGoo) {
                if(AdManager.TEST) Log.d("GPADEV", ManPlusBanner.class.getSimpleName() + "::onAdErrorCode() " + OR_code);

                endTime = System.currentTimeMillis();
                if (AdManager.TEST) Log.d("[AdManager]", "#1 onAdErrorCode() - type: [ MANPLUS ], kind: [ " + (ad.type == AdType.HALF_BANNER ? "HALF_BANNER" : "BANNER") + " ], CURRENT_TIME_MILLIS: " + (endTime - startTime)/1000 + "초");
                if (AdManager.TEST) Log.d("[AdManager]", "#1 onAdErrorCode() - type: [ MANPLUS ], kind: [ " + (ad.type == AdType.HALF_BANNER ? "HALF_BANNER" : "BANNER") + " ], errorCode: " + errorGoo);

                // Errors and fails both end in onAdFailedToLoad, so the caller sees a single
                // failure path.
                if (onAdLoadListener != null) onAdLoadListener.onAdFailedToLoad(ad);
            }
        };
        adView.setData(data, al);
    }

    @Override
    public void resume() {
        if(adView != null) adView.onResume();
    }

    @Override
    public void pause() {
        if(adView != null) adView.onPause();
    }

    @Override
    public void destroy() {
        if(adView != null) {
            adView.onDestroy();
            adView = null;
        }
    }

    @Override
    public void start() {
        // The null check makes start a no-op while a view is alive, so a running view is never
        // requested twice.
        if(adView == null) {
            initAdView();
            loadPreparedAd();
        }
    }

    @Override
    public void stop() {
        // Does the same teardown as destroy, which lets start() reload after stop().
        if(adView != null) {
            adView.onDestroy();
            adView = null;
        }
    }
}
