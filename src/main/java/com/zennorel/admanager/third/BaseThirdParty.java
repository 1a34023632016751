/*
 * Base for ad-platform adapters. Subclasses implement loadPreparedAd and override whichever
 * lifecycle hooks they need, since start, stop, pause, resume and destroy do nothing by default.
 * Load results go back through onAdLoadListener, which setOnAdLoadListener must fill before a load
 * reports. getAppName looks up the app's display label.
 */
package com.zennorel.admanager.third;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 各个第三方广告平台都应该继承BaseThirdParty类，并封装好生命周期方法
 */

public abstract class BaseThirdParty {
    /**
     * Stays null until setOnAdLoadListener is called.
     */
    public OnAdLoadListener onAdLoadListener;

    /**
     * 请求广告
     */
    public abstract void loadPreparedAd();

    /**
     * 需要在什么时候初始化第三方广告平台，就实现这个方法
     */
    public void start() {

    }

    /**
     * 当不需要第三方广告平台时，就实现这个方法释放资源
     */
    public void stop() {

    }

    /**
     * 需要暂停第三方广告平台时，就实现这个方法
     */
    public void pause() {

    }

    /**
     * 从暂停恢复时，就实现这个方法
     */
    public void resume() {

    }

    public void destroy() {

    }

    /**
     * 当第三方广告加载完成时，需要回调onAdLoadListener.onAdLoaded(ad, ...);去展示广告
     * 当第三方广告加载失败时，需要回调onAdLoadListener.onAdFailedToLoad(ad);
     */
    public void setOnAdLoadListener(OnAdLoadListener onAdLoadListener) {
        this.onAdLoadListener = onAdLoadListener;
    }

    public String getAppName(Context context) {
        // The package name is returned if the label lookup throws NameNotFoundException.
        String appName = context.getPackageName();
        try {
            PackageManager packageManager = context.getPackageManager();
            appName = (String) packageManager.getApplicationLabel(
                    packageManager.getApplicationInfo(context.getPackageName(), PackageManager.MATCH_UNINSTALLED_PACKAGES));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }
}
