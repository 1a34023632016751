/*
 * Inflates a popup card layout straight into a container and routes its positive and negative
 * buttons to one callback interface. Showing and hiding only switch the root view's visibility, so
 * the inflated views and the click wiring live as long as the object.
 */
package com.zennorel.admanager.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.zennorel.admanager.R;
import com.zennorel.admanager.databinding.PopupCardLayoutBinding;

public class PopupView {
    private PopupCardLayoutBinding mBinding;

    public interface OnClickListener {
        void onConfirmed();
        void onCanceled();
    }

    public PopupView(Context context, ViewGroup container, OnClickListener listener) {
        // Passing true attaches the inflated root to the container right away; no separate addView
        // is needed.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.popup_card_layout, container, true);
        // A null listener is allowed; the buttons then do nothing when clicked.
        mBinding.positive.setOnClickListener(view -> {
            if (listener != null) {
                listener.onConfirmed();
            }
        });
        mBinding.negative.setOnClickListener(view -> {
            if (listener != null) {
                listener.onCanceled();
            }
        });
    }

    public PopupCardLayoutBinding getBinding() {
        return mBinding;
    }

    public ViewGroup getContentView() {
        return mBinding.contents;
    }

    public TextView getTitleView() {
        return mBinding.title;
    }

    public void hide() {
        mBinding.getRoot().setVisibility(View.GONE);
    }

    public boolean isShown() {
        // Only VISIBLE counts as shown, so a root set to INVISIBLE elsewhere reports false just
        // like GONE.
        return mBinding.getRoot().getVisibility() == View.VISIBLE;
    }

    public void show() {
        mBinding.getRoot().setVisibility(View.VISIBLE);
    }
}
