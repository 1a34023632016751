/*
 * Sells and restores one premium in-app product through Play Billing and reports its state to
 * observers through LiveData. connect must run first: it creates billingClient, which every other
 * billing call uses, and once setup finishes it queries owned purchases to restore the premium
 * token. startPurchase fetches product details and launches the purchase flow. The result arrives
 * in onPurchasesUpdated, which acknowledges the purchase and stores the token once acknowledgement
 * succeeds. savePremiumToken is the only place that can post true to premiumLiveData, and a
 * successful consumePurchase posts false.
 */
package app;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("RedundantCast")
public class BillingManager {
    public static final String TAG = "n";
    // Product id offered when purchasing
    public static final String PREMIUM_SKU_NEW = "app_premium_new";
    // Older product id, still accepted when restoring purchases
    public static final String PREMIUM_SKU = "app_premium";

    public static BillingManager instance;
    /**
     * Guards connect so that the client is built and connected only on the first call, since the
     * flag stays true after that.
     */
    public final AtomicBoolean connecting = new AtomicBoolean(false);
    /**
     * Holds error text for the UI, and clearMessage resets it to null.
     */
    public final MutableLiveData<String> messageLiveData = new MutableLiveData<>();
    // Unpaid until a stored or acknowledged purchase says otherwise.
    public final MutableLiveData<Boolean> premiumLiveData = new MutableLiveData<>(false);
    /**
     * True while a purchase is in progress: from startPurchase until the product details come back
     * empty or onPurchasesUpdated fires.
     */
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public BillingClient billingClient;
    public boolean premium;
    public String premiumToken;

    public static BillingManager getInstance() {
        if (instance == null) {
            synchronized (BillingManager.class) {
                if (instance == null) {
                    instance = new BillingManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {

    }

    /**
     * Only an OK result marks the user as unpaid, but the caller's listener is told of every
     * result.
     */
    private void onConsumed(final ConsumeResponseListener listener, BillingResult result,
                            String purchaseToken) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            premiumLiveData.postValue(false);
        }

        listener.onConsumeResponse(result, purchaseToken);
    }

    /**
     * Needs a stored token and a connected billingClient. The error text reports only whether the
     * token is non-null, so an empty string gives true and null gives false.
     */
    public void consumePurchase(final ConsumeResponseListener listener) {
        if (TextUtils.isEmpty(premiumToken)) {
            postError("Error status. mPremiumToken=" + (premiumToken != null));
            return;
        }

        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(premiumToken).build();
        billingClient.consumeAsync(consumeParams, (result, purchaseToken) -> onConsumed(listener, result, purchaseToken));
    }

    /**
     * The token is stored only after acknowledgement succeeds, and that is what makes premium true
     * for a new purchase.
     */
    private void onAcknowledged(Purchase purchase, BillingResult result) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            postError("Acknowledge failed. responseCode=" + result.getResponseCode());
            return;
        }
        savePremiumToken(purchase.getPurchaseToken());
    }

    /**
     * Loading ends on any result, including cancel or error. Only the first purchase of a
     * successful update is acknowledged.
     */
    private void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        billingResult.getResponseCode();
        Objects.toString(purchases);
        loadingLiveData.postValue(false);

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null && purchases.size() > 0) {
            Purchase purchase = purchases.get(0);

            acknowledgePurchase(purchase);
        }
    }

    /**
     * When no details come back, loading is cleared here, because no purchase flow will start that
     * could clear it later.
     */
    private void onSkuDetailsLoaded(Activity activity, BillingResult result, List<SkuDetails> skuDetailsList) {
        if (skuDetailsList != null && skuDetailsList.size() > 0) {
            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build();
            billingClient.launchBillingFlow(activity, flowParams);
        } else {
            loadingLiveData.postValue(false);
        }
    }

    /**
     * A null token posts false, and any other token, even an empty one, posts true.
     */
    public final void savePremiumToken(String token) {
        premiumToken = token;
        premiumLiveData.postValue(token != null);
    }

    /**
     * Does nothing for a null, pending or already acknowledged purchase, so in those cases
     * premiumToken keeps its current value.
     */
    public final void acknowledgePurchase(final Purchase purchase) {
        if (purchase == null) {
            return;
        }

        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                        result -> onAcknowledged(purchase, result));
            }
        }
    }

    public boolean isPremium() {
        return premium;
    }

    public LiveData<Boolean> getPremiumLiveData() {
        return premiumLiveData;
    }

    /**
     * postValue lets billing callbacks report errors from any thread.
     */
    public final void postError(String message) {
        messageLiveData.postValue(message);
    }

    public void connect(Context context) {
        if (!connecting.compareAndSet(false, true)) {
            return;
        }

        // Every purchase update, including those from the flow started in startPurchase, goes to
        // onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(context)
                .setListener((result, purchases) -> onPurchasesUpdated(result, purchases))
                .enablePendingPurchases().build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                billingResult.getResponseCode();
                billingResult.getDebugMessage();

                // Restores premium from owned purchases. Only the first purchase and its first
                // product id are checked, and either the new or the older id is accepted.
                billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (result, list) -> {
                    result.getResponseCode();

                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && list.size() > 0) {
                        Purchase purchase = list.get(0);

                        List<String> skuList = purchase.getSkus();
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && skuList.size() > 0) {
                            String sku = skuList.get(0);
                            if (PREMIUM_SKU_NEW.equals(sku) || PREMIUM_SKU.equals(sku)) {
                                savePremiumToken(purchase.getPurchaseToken());
                            }
                        }
                    }
                });
            }
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Requests details for the new product id only. Loading stays true until onSkuDetailsLoaded or
     * onPurchasesUpdated clears it.
     */
    public void startPurchase(Activity activity) {
        loadingLiveData.postValue(true);
        List<String> skuList = new ArrayList<>();
        skuList.add(PREMIUM_SKU_NEW);
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setType(BillingClient.SkuType.INAPP)
                .setSkusList(skuList).build();
        billingClient.querySkuDetailsAsync(params, ((result, skuDetailsList)
                -> onSkuDetailsLoaded(activity, result, skuDetailsList)));
    }

    /**
     * setValue, unlike postValue, must be called on the main thread.
     */
    public void clearMessage() {
        messageLiveData.setValue(null);
    }

    public LiveData<String> getMessage() {
        return messageLiveData;
    }

    public LiveData<Boolean> getLoading() {
        return loadingLiveData;
    }
}
