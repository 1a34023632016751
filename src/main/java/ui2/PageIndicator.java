/*
 * Shows one dot per ViewPager page in a LinearLayout and marks the dot for the current page as
 * selected. Callers set the count and the optional size and margin dimensions first, then call
 * refresh or setupDots, which rebuilds the dots and registers the indicator as a page listener.
 * onPageSelected then moves the selection, and detach unregisters the listener.
 */
package ui2;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class PageIndicator implements ViewPager.OnPageChangeListener {

    public LinearLayout container;
    public int dotDrawableRes;
    public Context context;
    public ViewPager viewPager;

    public int selectedPosition = 0;
    public int count;
    public int defaultDotSize = 12;
    public int defaultMargin = 12;

    public @DimenRes int sizeRes;
    public @DimenRes int marginRes;

    public PageIndicator(@NonNull Context context, @NonNull LinearLayout container, @NonNull ViewPager viewPager, @DrawableRes int dotDrawableRes) {
        this.context = context;
        this.container = container;
        this.dotDrawableRes = dotDrawableRes;
        this.viewPager = viewPager;
    }

    public void detach() {
        viewPager.removeOnPageChangeListener(this);
    }

    public final void setupDots() {
        // With no container or a count of zero, no dots are built and no listener is added.
        if (container == null || count <= 0) {
            return;
        }

        viewPager.addOnPageChangeListener(this);
        Resources res = context.getResources();
        // Old dots are removed first, so a rebuild does not append a second row.
        container.removeAllViews();
        for (int i = 0; i < count; i++) {
            View dot = new View(context);
            // The default size is in dp: 12 at density 1.5 gives 18 px, and at density 3 36 px.
            int dotSize = (sizeRes != 0) ? res.getDimensionPixelSize(sizeRes) : ((int) (res.getDisplayMetrics().density * defaultDotSize));
            int margin = marginRes != 0 ? res.getDimensionPixelSize(marginRes) : 0;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dotSize, dotSize);
            // Only the gaps between dots get the margin, e.g. three dots get two gaps; without
            // marginRes the margin is 0.
            lp.setMargins(i == 0 ? 0 : margin, 0, 0, 0);
            dot.setLayoutParams(lp);
            dot.setBackgroundResource(dotDrawableRes);
            // The first dot starts selected; refresh then moves the selection to selectedPosition.
            dot.setSelected(i == 0);
            container.addView(dot);
        }
    }

    public void setDotDrawableRes(@DrawableRes int dotDrawableRes) {
        this.dotDrawableRes = dotDrawableRes;
    }

    public final void updateSelection(int position) {
        if (container == null) {
            return;
        }

        // A position outside the child range, such as -1, leaves every dot unselected.
        for (int i = 0; i < container.getChildCount(); i++) {
            container.getChildAt(i).setSelected(i == position);
        }
    }

    public void setSelectedPosition(int position) {
        // Only stored; it takes effect at the next refresh.
        this.selectedPosition = position;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSizeRes(@DimenRes int sizeRes) {
        this.sizeRes = sizeRes;
    }

    public void setMarginRes(@DimenRes int marginRes) {
        this.marginRes = marginRes;
    }

    public void refresh() {
        setupDots();
        updateSelection(selectedPosition);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Maps positions past count back onto the dots, e.g. page 7 with 5 dots selects dot 2,
        // and keeps it for refresh; a count of 0 selects nothing.
        if (count > 0) {
            selectedPosition = position % count;
            updateSelection(selectedPosition);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
