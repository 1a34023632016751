/*
 * Runs a purchase screen on top of a BillingViewModel. onCreate inflates the layout and calls
 * initViewModel, which fetches the model and registers three LiveData observers; it then wires the
 * left panel to close the screen and the right panel to start a purchase. The price stream shows a
 * snackbar and queries purchases again. The billing-ready flag drives the progress bar, and a true
 * premium status closes the screen. initViewModel has to run before any click, since the click
 * handlers and the observers both read the viewModel field.
 */
package com.selrilix.chinese.words.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.google.android.material.snackbar.Snackbar;
import com.selrilix.chinese.words.R;

import app.databinding.ActivityInAppPurchaseBinding;

import ui2.BaseActivity;

import viewmodel.BillingViewModel;

public class InAppPurchaseActivity extends BaseActivity<ActivityInAppPurchaseBinding> {

    public static final String TAG5 = "InAppPurchaseActivity";
    public BillingViewModel viewModel;

    private void onCloseClick(View view) {
        finish();
    }

    /**
     * Only a response code of OK shows the text; any other code gives the user no feedback here.
     */
    private void onPurchaseResult(BillingResult billingResult, String s) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Snackbar.make(binding.getRoot(), s, Snackbar.LENGTH_LONG).show();
        }
    }

    private boolean onRestoreClick(View view) {
        viewModel.consumePurchase(this::onPurchaseResult);
        return true;
    }

    private void onPurchaseClick(View view) {
        viewModel.launchPurchase(this);
    }

    /**
     * TextUtils.isEmpty skips null and empty strings, so neither a snackbar nor a new purchase
     * query is triggered for them.
     */
    private void showMessage(String s) {
        if (!TextUtils.isEmpty(s)) {
            Snackbar.make(binding.getRoot(), s, Snackbar.LENGTH_LONG).show();
            viewModel.queryPurchases();
        }
    }

    private void setLoading(Boolean aBoolean) {
        binding.progressBar.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
    }

    /**
     * Only true finishes the screen; false leaves it open.
     */
    private void finishOnSuccess(Boolean aBoolean) {
        if (aBoolean) {
            finish();
        }
    }

    public final void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(BillingViewModel.class);
        observeMessages();
        observeLoading();
        observeFinish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_in_app_purchase);

        initViewModel();
        binding.leftPanel.setOnClickListener(this::onCloseClick);
        binding.rightPanel.setOnClickListener(this::onPurchaseClick);
    }

    public final void observeMessages() {
        viewModel.getPrice().observe(this, this::showMessage);
    }

    public final void observeLoading() {
        viewModel.isBillingReady().observe(this, this::setLoading);
    }

    public final void observeFinish() {
        viewModel.getPremiumStatus().observe(this, this::finishOnSuccess);
    }
}
