/*
 * Shows a bottom banner ad in a screen's container through the shared AdHelper. attachAd stores
 * the container as a weak reference, then loadAdInContainer loads the banner only while that view
 * still exists, returning the AdManager, or null when the view is gone. onCleared destroys any
 * banner left in the container. containerRef is null until attachAd or loadAd runs, so those must
 * come before a direct loadAdInContainer call.
 */
package viewmodel;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import app.AdHelper;

import com.zennorel.admanager.AdManager;

import java.lang.ref.WeakReference;

public class AdBannerViewModel extends AndroidViewModel {

	public static final String TAG = AdBannerViewModel.class.getSimpleName();

	public AdHelper adController;

	// 광고를 붙일 컨테이너 (weak reference to avoid leak)
	public WeakReference<ViewGroup> containerRef;

	public AdBannerViewModel(@NonNull Application application) {
		super(application);
		// The helper is fetched once per ViewModel with the application context.
		adController = AdHelper.getInstance(application);
	}

	/**
	 * 컨테이너가 붙어 있다면 광고를 로드한다.
	 */
	public final AdManager loadAdInContainer(Activity activity, boolean forceRefresh) {
		// Returns null instead of loading when the container has been garbage collected.
		if (containerRef.get() != null) {
			return showAd(activity, containerRef.get(), forceRefresh);
		}
		return null;
	}

	public final AdManager showAd(Activity activity, @NonNull ViewGroup container, boolean forceRefresh){
		return adController.loadBottomBanner(
			activity,
			container,
			forceRefresh
		);
	}

	/**
	 * 컨테이너 붙이고 광고 로드 시도
	 */
	@MainThread
	public AdManager loadAd(Activity activity, ViewGroup container) {
		// Same as attachAd with forceRefresh false.
		return attachAd(activity, container, false);
	}

	@MainThread
	public AdManager attachAd(Activity activity, ViewGroup container, boolean forceRefresh) {
		// 컨테이너 저장 (약참조)
		containerRef = new WeakReference<>(container);
		// 컨테이너가 준비되어 있으면 즉시 로드
		return loadAdInContainer(activity, forceRefresh);
	}

	@Override
	public void onCleared() {
		// 컨테이너에 남아 있는 배너 정리
		if (containerRef != null) {
			ViewGroup container = containerRef.get();
			if (container != null && container.getChildCount() > 0) {
				// Destroys only when the container still exists and holds at least one child view.
				adController.destroyBanner(container);
			}
		}
	}
}
