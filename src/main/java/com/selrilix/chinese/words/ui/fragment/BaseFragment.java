/*
 * Base for data-bound fragments: inflateBinding inflates a layout through DataBindingUtil, stores
 * the binding in a shared field for subclasses and returns its root view for onCreateView.
 */
package com.selrilix.chinese.words.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {

    public B binding;

    public final View inflateBinding(LayoutInflater inflater, int layoutId, ViewGroup container) {
        // The view is not attached here; the fragment framework attaches the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        return binding.getRoot();
    }

    public interface BackPressHandler {
        boolean onBackPressed();
    }
}
