/*
 * Loads a half banner into a given FrameLayout through the shared AdHelper and returns its
 * AdManager, keeping no reference to the layout.
 */
package viewmodel;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import app.AdHelper;

import com.zennorel.admanager.AdManager;

public class AdLayoutViewModel extends AndroidViewModel {

	public static final String TAG = AdLayoutViewModel.class.getSimpleName();
	public AdHelper adController;

	public AdLayoutViewModel(@NonNull Application application) {
		super(application);
		adController = AdHelper.getInstance(application);
	}

	@Override
	public void onCleared() {

	}

	/**
	 * Delegates straight to the helper on every call; no container is stored, and onCleared
	 * releases nothing.
	 */
	public AdManager loadAd(Activity activity, FrameLayout adContainer) {
		return adController.loadHalfBanner(
			activity,
			adContainer
		);
	}
}
