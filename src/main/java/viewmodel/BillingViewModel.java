/*
 * Forwards billing actions and LiveData from the singleton BillingManager to a screen, holding no
 * state of its own. Several methods map to differently named manager calls: getPrice returns the
 * message LiveData, isBillingReady the loading LiveData, and queryPurchases clears the message.
 */
package viewmodel;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.BillingManager;

import com.android.billingclient.api.ConsumeResponseListener;

public class BillingViewModel extends AndroidViewModel {

	public static final String TAG = BillingViewModel.class.getSimpleName();

	/**
	 * Taken from the singleton at construction, so every instance of this ViewModel works on the
	 * same manager.
	 */
	public BillingManager billing = BillingManager.getInstance();

	public BillingViewModel(@NonNull Application application) {
		super(application);
	}

	public void consumePurchase(final ConsumeResponseListener listener) {
		billing.consumePurchase(listener);
	}

	public LiveData<Boolean> getPremiumStatus() {
		return billing.getPremiumLiveData();
	}

	public void launchPurchase(Activity activity) {
		billing.startPurchase(activity);
	}

	public void queryPurchases() {
		billing.clearMessage();
	}

	public LiveData<String> getPrice() {
		return billing.getMessage();
	}

	public LiveData<Boolean> isBillingReady() {
		return billing.getLoading();
	}
}
