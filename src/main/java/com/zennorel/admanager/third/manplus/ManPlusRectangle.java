/*
 * Wraps a third-party rectangular ad view behind the BaseThirdParty lifecycle. The constructor
 * builds and configures the view from the Ad's key but sends no request. loadPreparedAd sends the
 * request and stamps the start time, and the library callbacks later report success or failure to
 * the inherited onAdLoadListener. stop and destroy both release the view and null it, so a later
 * start rebuilds it and requests again; adView is the shared state each lifecycle method checks
 * first.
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
import com.zennorel.admanager.third.OnAdLoadListener;
import com.mmc.man.AdListener;
import com.mmc.man.data.AdData;
import com.mmc.man.view.AdManView;

public class ManPlusRectangle extends BaseThirdParty {
    private static final String TAG = "[AdManager]ManPlusRectangle";

    /**
     * Set in loadPreparedAd and in the result callbacks; used only for the elapsed-time logs in
     * test mode.
     */
    private long startTime;
    private long endTime;

    private AdManView adView;
    private Context context;
    private Ad ad;

    /**
     * Leaves a configured but unrequested view; loadPreparedAd must follow before any ad arrives.
     */
    public ManPlusRectangle(@NonNull Context context, @NonNull Ad ad, @NonNull ViewGroup parent) {
        this.context = context;
        this.ad = ad;
        initAdView();
    }

    private void initAdView() {
        // ad.key holds three comma-separated numeric ids
        String values[] = ad.key.split(",");

        AdData adData = new AdData();
        // Store listing URL built from the app's own package name, passed to the ad data with the
        // package and app name.
        String gp_url = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        // Needs at least three numeric parts: a key of "10,20,30" yields 10, 20 and 30, while
        // "10,20" throws ArrayIndexOutOfBoundsException and a non-numeric part throws
        // NumberFormatException, both out of the constructor.
        adData.major(System.currentTimeMillis() + "", "1", Integer.parseInt(values[0]), Integer.parseInt(values[1]), Integer.parseInt(values[2]), gp_url, context.getPackageName(), getAppName(context), 300, 250);
        adData.setUserAgeLevel(1);
        adData.isPermission("0", "0");

        adView = new AdManView(context);
        adView.setData(adData, new AdListener() {
            @Override
            public void onAdErrorCode(Object placementId, String fillType, String currencyId, String orCode, String error) {
                if (AdManager.TEST) {
                    Log.d("GPADEV", "ManPlusRectangle::onAdErrorCode() " + orCode);
                }
                endTime = System.currentTimeMillis();

                if (AdManager.TEST) {
                    if (ad.type == AdType.HALF_BANNER) {
                        // Integer division gives whole seconds, so 2500 ms between request and
                        // callback logs as 2.
                        Log.d("[AdManager]", "#1 onAdErrorCode() - type: [ MANPLUS ], kind: [ HALF_BANNER ], CURRENT_TIME_MILLIS: " + String.valueOf((endTime - startTime) / 1000) + "초");
                        Log.d("[AdManager]", "#1 onAdErrorCode() - type: [ MANPLUS ], kind: [ HALF_BANNER ], errorCode: " + error);
                    } else {
                        Log.d("[AdManager]", "#1 onAdErrorCode() - type: [ MANPLUS ], kind: [ BANNER ], CURRENT_TIME_MILLIS: " + String.valueOf((endTime - startTime) / 1000) + "초");
                        Log.d("[AdManager]", "#1 onAdErrorCode() - type: [ MANPLUS ], kind: [ BANNER ], errorCode: " + error);
                    }
                }

                // With no listener registered the failure is dropped silently; the error and fail
                // callbacks report it the same way.
                if (onAdLoadListener != null) {
                    onAdLoadListener.onAdFailedToLoad(ad);
                }
            }

            @Override
            public void onAdEvent(Object placementId, String fillType, String imageUrl, String orCode, String no) {
                // The event name arrives in the third argument; a click or close releases the
                // view, after which pause and resume do nothing until start rebuilds it.
                if ("click".equals(imageUrl) || "close".equals(imageUrl)) {
                    destroy();
                }
            }

            @Override
            public void onAdFailCode(Object placementId, String fillType, String currencyId, String orCode, String error) {
                if (AdManager.TEST) {
                    Log.d("GPADEV", "ManPlusRectangle::onAdFailCode() " + orCode);
                }
                endTime = System.currentTimeMillis();

                if (AdManager.TEST) {
                    if (ad.type == AdType.HALF_BANNER) {
                        Log.d("[AdManager]", "#1 onAdFailCode() - type: [ MANPLUS ], kind: [ HALF_BANNER ], CURRENT_TIME_MILLIS: " + String.valueOf((endTime - startTime) / 1000) + "초");
                        Log.d("[AdManager]", "#1 onAdFailCode() - type: [ MANPLUS ], kind: [ HALF_BANNER ], errorCode: " + error);
                    } else {
                        Log.d("[AdManager]", "#1 onAdFailCode() - type: [ MANPLUS ], kind: [ BANNER ], CURRENT_TIME_MILLIS: " + String.valueOf((endTime - startTime) / 1000) + "초");
                        Log.d("[AdManager]", "#1 onAdFailCode() - type: [ MANPLUS ], kind: [ BANNER ], errorCode: " + error);
                    }
                }

                if (onAdLoadListener != null) {
                    onAdLoadListener.onAdFailedToLoad(ad);
                }
            }

            @Override
            public void onAdSuccessCode(Object placementId, String fillType, String currencyId, String orCode, String error) {
                if (AdManager.TEST) {
                    Log.d("GPADEV", "ManPlusRectangle::onAdSuccessCode() " + orCode);
                }
                endTime = System.currentTimeMillis();

                if (AdManager.TEST) {
                    if (ad.type == AdType.HALF_BANNER) {
                        Log.d("[AdManager]", "#1 onAdSuccessCode() - type: [ MANPLUS ], kind: [ HALF_BANNER ], CURRENT_TIME_MILLIS: " + String.valueOf((endTime - startTime) / 1000) + "초");
                    } else {
                        Log.d("[AdManager]", "#1 onAdSuccessCode() - type: [ MANPLUS ], kind: [ BANNER ], CURRENT_TIME_MILLIS: " + String.valueOf((endTime - startTime) / 1000) + "초");
                    }
                }

                if (onAdLoadListener != null) {
                    // The view itself is handed over so the listener can place it on screen.
                    onAdLoadListener.onAdLoaded(ad, adView);
                }
            }

            @Override
            public void onPermissionSetting(Object placementId, String orCode) {
            }
        });
    }

    @Override
    public void start() {
        // Acts only after stop or destroy has released the view, so calling start on a live view
        // never sends a second request.
        if (adView == null) {
            initAdView();
            loadPreparedAd();
        }
    }

    /**
     * Destroy the current ad.
     */
    @Override
    public void stop() {
        if (adView != null) {
            adView.onDestroy();
            adView = null;
        }
    }

    /**
     * Resumes a previously paused ad.
     */
    @Override
    public void resume() {
        if (adView != null) {
            adView.onResume();
        }
    }

    /**
     * Pauses the current ad.
     */
    @Override
    public void pause() {
        if (adView != null) {
            adView.onPause();
        }
    }

    /**
     * Completely destroys the current ad.
     */
    @Override
    public void destroy() {
        if (adView != null) {
            adView.onDestroy();
            adView = null;
        }
    }

    @Override
    public void loadPreparedAd() {
        // Requires a live adView: called directly after stop or destroy it throws
        // NullPointerException. The new Handler binds to the calling thread's Looper, so this must
        // run on a thread that has one.
        startTime = System.currentTimeMillis();
        adView.request(new Handler());
    }
}
