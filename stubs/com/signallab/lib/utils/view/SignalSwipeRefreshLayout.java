package com.signallab.lib.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Stand-in for signallab's SignalSwipeRefreshLayout (an outside library no registry serves): a
 * SwipeRefreshLayout whose scrollable child view decides when a pull starts a refresh, which is
 * only once that view is scrolled to its top.
 */
public class SignalSwipeRefreshLayout extends SwipeRefreshLayout {
    private View scrollableChildView;

    public SignalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollableChildView(View view) {
        scrollableChildView = view;
    }

    @Override
    public boolean canChildScrollUp() {
        if (scrollableChildView != null) {
            return scrollableChildView.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }
}
