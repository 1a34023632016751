/*
 * Polls how much of a view is visible and passes the ratio to subscribers on the main thread.
 * observeViewableRatio wraps a callback in a ViewableDisposable and registers it. While enabled is
 * true and at least one observer is registered, updateViewable measures the ratio, logs changes,
 * notifies every observer and reposts itself after checkInterval milliseconds. Disabling the
 * tracker or removing the last observer sends 0 to the observers still registered and clears the
 * handler's pending posts.
 */
package com.kakao.adfit.util

import android.os.Handler
import android.os.Looper
import android.view.View
import java.util.concurrent.CopyOnWriteArrayList

internal class ViewableTracker(
        private val name: String,
        private val targetView: View,
        private val minRatio: Float = 0.5f,
        private val overlayMaxAlpha: Float = ViewableCheck.getOverlayLayerMaxAlpha(targetView.context),
        private val checkInterval: Long = 500
) {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * -1 marks that no ratio has been measured since polling last started; addObserver resets it
     * so the first measurement is compared against it and logged.
     */
    private var viewableRatio: Float = -1F
    private val observers = CopyOnWriteArrayList<ViewableDisposable>()

    /**
     * A change matters only when observers exist: true starts polling at once on the calling
     * thread, false sends 0 to observers and stops polling. Assigning the current value again does
     * nothing.
     */
    var enabled: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                if (observers.isNotEmpty()) {
                    if (value) updateViewable() else cancelUpdate()
                }
            }
        }

    fun observeViewableRatio(onNext: (Float) -> Unit): Disposable =
            ViewableDisposable(this, onNext)
                    .also(::addObserver)

    private fun addObserver(observer: ViewableDisposable) {
        // Only the first observer added while enabled starts polling. The post runs after this
        // method returns, when the observer is already in the list, and it rechecks state in case
        // the tracker was disabled or emptied in between. Observers added while disabled wait for
        // enabled to become true.
        if (enabled && observers.isEmpty()) {
            viewableRatio = -1F
            handler.post {
                if (enabled && observers.isNotEmpty()) {
                    updateViewable()
                }
            }
        }
        observers += observer
    }

    private fun removeObserver(observer: ViewableDisposable) {
        if (observers.isEmpty()) return
        observers.remove(observer)
        // Observers still registered receive 0 and all pending polls are dropped; the handler is
        // private, so removeCallbacksAndMessages(null) clears only this tracker's own posts.
        if (!enabled || observers.isEmpty()) cancelUpdate()
    }

    private fun updateViewable() {
        val ratio = getViewableRatio()
        if (viewableRatio != ratio) {
            viewableRatio = ratio
            when {
                // For example, a ratio of 0.734 is logged as "73.40%".
                ratio > 0 -> AdLog.verbose("$name is exposed: ratio = ${"%.2f%%".format(ratio * 100)}")
                else -> AdLog.verbose("$name is not exposed")
            }
        }

        // Observers are notified on every poll, not only when the ratio changes.
        observers.forEach {
            it.onNext(ratio)
        }

        if (enabled && observers.isNotEmpty()) {
            handler.postDelayed(this@ViewableTracker::updateViewable, checkInterval)
        }
    }

    private fun cancelUpdate() {
        observers.forEach {
            it.onNext(0F)
        }
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Reports 0 when the screen is both off and locked, or when the view's window lacks focus;
     * only otherwise is the inspector asked, with the overlay alpha limit.
     */
    private fun getViewableRatio(): Float =
            if (!DeviceUtils.isScreenOn(targetView.context) && DeviceUtils.isLocked(targetView.context)) {
                0F
            } else if (!targetView.hasWindowFocus()) {
                0F
            } else {
                ViewableInspector.getViewableRatio(targetView, overlayMaxAlpha)
            }

    private class ViewableDisposable(
            private val parent: ViewableTracker,
            private val downStream: (Float) -> Unit
    ) : Disposable {
        override var isDisposed: Boolean = false
            private set

        override fun dispose() {
            // A repeat call returns here without touching the parent again.
            if (isDisposed) return
            isDisposed = true
            parent.removeObserver(this)
        }

        fun onNext(viewableRatio: Float) {
            // CopyOnWriteArrayList iterates over a snapshot, so a loop already in progress can
            // still reach a disposed observer; this check keeps its callback from running.
            if (isDisposed) return
            downStream.invoke(viewableRatio)
        }
    }
}
