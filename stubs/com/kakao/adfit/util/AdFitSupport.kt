// Stand-in for the Kakao AdFit SDK (com.kakao.adfit), an ad network that can't be had here:
// the SDK helpers that AdLog and ViewableTracker call, doing their checks with Android's own APIs.
package com.kakao.adfit.util

import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.PowerManager
import android.view.View

interface Disposable {
    val isDisposed: Boolean
    fun dispose()
}

internal object PackageChecker {
    /** The hash of the installed package's first signature, or 0 when it isn't installed. */
    @Suppress("DEPRECATION")
    fun getPackageHash(context: Context, packageName: String): Int = try {
        context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures?.firstOrNull()?.hashCode() ?: 0
    } catch (e: PackageManager.NameNotFoundException) {
        0
    }
}

internal object DeviceUtils {
    fun isScreenOn(context: Context): Boolean =
            (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive

    fun isLocked(context: Context): Boolean =
            (context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardLocked
}

internal object ViewableCheck {
    /** Overlays up to this alpha still count as see-through. */
    fun getOverlayLayerMaxAlpha(context: Context): Float = 0.5f
}

internal object ViewableInspector {
    /** The share of the view's area that is on screen, 0 when it is hidden or see-through. */
    fun getViewableRatio(view: View, overlayMaxAlpha: Float): Float {
        if (!view.isShown || view.alpha <= 1f - overlayMaxAlpha || view.width == 0 || view.height == 0) return 0f
        val rect = Rect()
        if (!view.getGlobalVisibleRect(rect)) return 0f
        return rect.width() * rect.height() / (view.width * view.height).toFloat()
    }
}
