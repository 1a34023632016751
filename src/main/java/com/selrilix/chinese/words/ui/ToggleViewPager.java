/*
 * Extends ViewPager with a flag that turns swipe paging off. While enabled is false, both touch
 * hooks return false without calling the superclass, so the pager neither intercepts nor handles
 * drags and touches reach its children.
 */
package com.selrilix.chinese.words.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class ToggleViewPager extends ViewPager {

    public boolean enabled = true;

    public ToggleViewPager(@NonNull Context context) {
        this(context, null);
    }

    public ToggleViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isPagingEnabled() {
        return enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When enabled is false the short-circuit skips super, so ViewPager never sees the event.
        return enabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches that no child consumed come here; when disabled, they drag no page either.
        return enabled && super.onTouchEvent(ev);
    }

    public void setEnable(boolean enable) {
        enabled = enable;
    }
}
