// Stand-in for the ManPlus ad SDK (com.mmc.man), an ad network that can't be had here:
// the callbacks an ad view reports to.
package com.mmc.man;

public interface AdListener {
    void onAdSuccessCode(Object placementId, String fillType, String currencyId, String orCode, String error);

    void onAdFailCode(Object placementId, String fillType, String currencyId, String orCode, String error);

    void onAdErrorCode(Object placementId, String fillType, String currencyId, String orCode, String error);

    void onAdEvent(Object placementId, String fillType, String imageUrl, String orCode, String no);

    void onPermissionSetting(Object placementId, String orCode);
}
