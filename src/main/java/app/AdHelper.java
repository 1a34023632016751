/*
 * Builds and starts banner ad loads through AdManager, using ad ids, codes and base URLs read from
 * string resources. One shared instance holds these values, and getInstance creates it from the
 * first Context it receives. loadBottomBanner and loadHalfBanner each set up a builder with a
 * container, a base URL and a set of Ad entries, call load, and return the running AdManager to
 * the caller. destroyBanner tears down an AdView that sits as the first child of a container.
 */
package app;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zennorel.admanager.AdManager;
import com.zennorel.admanager.data.Ad;
import com.zennorel.admanager.data.AdName;
import com.zennorel.admanager.data.AdType;
import com.google.android.gms.ads.AdView;
import com.selrilix.chinese.words.R;

public class AdHelper {
    public static final String TAG = "a";
    public static AdHelper instance;
    public final String popupBannerOrderUrl;
    public final String admobPopupBannerId;
    public final String facebookPopupBannerId;
    public String bottomBannerFramingUrl;
    public String bottomBannerOrderUrl;
    public String mezzoBottomBannerSectionCode;
    public String mezzoMediaCode;
    public String mezzoPublisherCode;

    /**
     * Double-checked creation: the Context passed on the first call fixes every resource value,
     * and contexts passed on later calls are ignored.
     */
    public static AdHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (AdHelper.class) {
                if (instance == null) {
                    instance = new AdHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Each string is read once here, so it reflects the configuration of this Context when the
     * instance is created.
     */
    public AdHelper(Context context) {
        bottomBannerOrderUrl = context.getString(R.string.bottom_banner_order_url);
        bottomBannerFramingUrl = context.getString(R.string.bottom_banner_framing_url);

        mezzoPublisherCode = context.getString(R.string.mezzo_media_publisher_code);
        mezzoMediaCode = context.getString(R.string.mezzo_media_media_code);
        mezzoBottomBannerSectionCode = context.getString(R.string.mezzo_media_bottom_banner_section_code);

        popupBannerOrderUrl = context.getString(R.string.popup_banner_order_url);

        admobPopupBannerId = context.getString(R.string.admob_popup_banner_id);
        facebookPopupBannerId = context.getString(R.string.facebook_popup_banner_id);
    }

    /**
     * Only the child at index 0 is checked, and only an AdView is destroyed. Any other view is
     * left alone, and so is an empty container, because getChildAt returns null and null fails
     * instanceof.
     */
    public void destroyBanner(ViewGroup container) {
        View adView = container.getChildAt(0);
        if (adView instanceof AdView) {
            ((AdView) adView).destroy();
        }
    }

    /**
     * containerLayout must be a FrameLayout, or the cast throws ClassCastException. When
     * forSponsors is true, the framing URL is used with three entries. Otherwise the order URL is
     * used and ADMOB is added first, giving four entries.
     */
    public AdManager loadBottomBanner(Activity activity, ViewGroup containerLayout, boolean forSponsors) {
        AdType bannerType = AdType.BANNER;
        AdManager.Builder builder = new AdManager.Builder(activity, bannerType);
        builder.setContainer((FrameLayout) containerLayout)
                .setBaseUrl(forSponsors ? bottomBannerFramingUrl : bottomBannerOrderUrl);
        // AdMob is left out of the framing banner
        if (!forSponsors) {
            builder.setAd(new Ad(AdName.ADMOB, bannerType, activity.getString(R.string.admob_bottom_banner_id)));
        }
        // The MANPLUS id is the publisher, media and section codes, joined by commas in that
        // order.
        builder.setAd(new Ad(AdName.CAULY, bannerType, activity.getString(R.string.cauly_media_code)))
                .setAd(new Ad(AdName.MANPLUS, bannerType, mezzoPublisherCode + "," + mezzoMediaCode + "," + mezzoBottomBannerSectionCode))
                .setAd(new Ad(AdName.FACEBOOK, bannerType, activity.getString(R.string.facebook_bottom_banner_id)));
        AdManager adManager = builder.build();
        adManager.load();
        return adManager;
    }

    /**
     * halfContainer must be a FrameLayout. This uses the popup order URL and popup ids, but its
     * MANPLUS entry reuses the bottom banner section code.
     */
    public AdManager loadHalfBanner(Activity activity, ViewGroup halfContainer) {
        AdType halfBannerType = AdType.HALF_BANNER;
        AdManager halfBannerManager = new AdManager.Builder(activity, halfBannerType).setContainer((FrameLayout) halfContainer)
                .setBaseUrl(popupBannerOrderUrl)
                .setAd(new Ad(AdName.ADMOB, halfBannerType, admobPopupBannerId))
                .setAd(new Ad(AdName.FACEBOOK, halfBannerType, facebookPopupBannerId))
                .setAd(new Ad(AdName.MANPLUS, halfBannerType, mezzoPublisherCode + "," + mezzoMediaCode + "," + mezzoBottomBannerSectionCode))
                .build();
        halfBannerManager.load();
        return halfBannerManager;
    }
}
