package com.selrilix.chinese.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.selrilix.chinese.words.model.USER;
import com.selrilix.chinese.words.ui.InAppPurchaseActivity;
import com.selrilix.chinese.words.ui.MainActivity;
import com.selrilix.chinese.words.ui.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import app.BillingManager;
import app.SettingsManager;
import app.fragments.SettingsFragment;

public class PurchaseTest extends AppTestBase {

    static Purchase purchase(int state, boolean acknowledged) throws Exception {
        return new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"app_premium_new\",\"purchaseTime\":1,"
                + "\"purchaseState\":" + state + ",\"purchaseToken\":\"token-1\",\"acknowledged\":" + acknowledged + "}", "sig");
    }

    /** Plays the store's answer to an acknowledge request: the purchase is acknowledged. */
    static void storeAcknowledges(Purchase purchase) throws Exception {
        Method onAcknowledged = BillingManager.class.getDeclaredMethod("onAcknowledged", Purchase.class, BillingResult.class);
        onAcknowledged.setAccessible(true);
        onAcknowledged.invoke(BillingManager.getInstance(), purchase,
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build());
        ShadowLooper.idleMainLooper();
    }

    USER user() {
        return SettingsManager.getInstance(app).getUserLiveData().getValue();
    }

    @Test
    public void purchaseFlowEndsUnpaidUntilATestPurchaseMakesThePremiumUser() throws Exception {
        completeGuide();
        MainActivity main = startMain(null).get();
        assertEquals(USER.BEGINNER, user());
        assertTrue(main.binding.bannerContainer.getChildCount() > 0);

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsFragment fragment = (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.fragment);
        fragment.findPreference(app.getString(R.string.pref_purchase)).performClick();
        Intent offer = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(InAppPurchaseActivity.class.getName(), offer.getComponent().getClassName());

        ActivityController<InAppPurchaseActivity> closed = Robolectric.buildActivity(InAppPurchaseActivity.class, offer).setup();
        closed.get().binding.leftPanel.performClick();
        assertTrue(closed.get().isFinishing());
        closed.pause().stop().destroy();

        InAppPurchaseActivity screen = Robolectric.buildActivity(InAppPurchaseActivity.class, offer).setup().get();
        assertEquals(View.VISIBLE, screen.binding.rightPanel.getVisibility());
        screen.binding.rightPanel.performClick();
        ShadowLooper.idleMainLooper();
        // The store can't be reached: loading ends, nothing is bought and the screen stays open.
        assertEquals(View.GONE, screen.binding.progressBar.getVisibility());
        assertFalse(screen.isFinishing());
        assertEquals(USER.BEGINNER, user());
        assertFalse(SettingsManager.getInstance(app).isPremium());

        // The test's own purchase: the unreachable store can't acknowledge it (message shown)...
        Purchase bought = purchase(0, false);
        BillingManager.getInstance().acknowledgePurchase(bought);
        ShadowLooper.idleMainLooper();
        assertTrue(text(screen.getWindow().getDecorView()).contains("Acknowledge failed"));
        assertFalse(screen.isFinishing());
        // ...until the store answers that it is acknowledged.
        storeAcknowledges(bought);
        assertTrue(screen.isFinishing());
        assertEquals(USER.PREMIUM, user());
        assertTrue(SettingsManager.getInstance(app).isPremium());
        assertEquals(0, main.binding.bannerContainer.getChildCount());
    }

    @Test
    public void plansFollowTheTrialWindowAndAStoredPremiumWins() {
        completeGuide();
        startMain(null);
        assertEquals(USER.BEGINNER, user());
        SettingsManager manager = SettingsManager.getInstance(app);
        long now = System.currentTimeMillis();
        manager.prefs.edit().putLong(SettingsManager.appFirstStartKey, now - TimeUnit.DAYS.toMillis(29)).apply();
        assertEquals(USER.BEGINNER, user());
        manager.prefs.edit().putLong(SettingsManager.appFirstStartKey, now - TimeUnit.DAYS.toMillis(31)).apply();
        assertEquals(USER.NORMAL, user());

        // A premium flag stored by an earlier purchase wins over billing answering unpaid.
        manager.setPremium(true);
        SettingsManager.instance = null;
        BillingManager.instance = null;
        SettingsManager.getInstance(app);
        ShadowLooper.idleMainLooper();
        assertEquals(USER.PREMIUM, user());
        BillingManager.getInstance().premiumLiveData.setValue(false);
        ShadowLooper.idleMainLooper();
        assertEquals(USER.PREMIUM, user());
    }

    @Test
    public void onlyAPurchasedUnacknowledgedPurchaseIsAcknowledged() throws Exception {
        BillingManager billing = BillingManager.getInstance();
        billing.connect(app);
        billing.acknowledgePurchase(purchase(0, true));
        billing.acknowledgePurchase(purchase(4, false));
        ShadowLooper.idleMainLooper();
        assertNull(billing.getMessage().getValue());
        // Only this one reaches the store, which can't be had here and answers with an error.
        billing.acknowledgePurchase(purchase(0, false));
        ShadowLooper.idleMainLooper();
        assertTrue(billing.getMessage().getValue().startsWith("Acknowledge failed"));
    }
}
