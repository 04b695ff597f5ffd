/*
 * Holds the two tab labels; initView must run after the children are inflated and before
 * setSelectTextColor, which gives the label at the position the accent colour and the other the
 * secondary text colour.
 */
package com.syravel.freevpn.vpnproxymaster.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fastersupervpn.secureporxy.speedsecurevpn.R;

/**
 * The server picker's two tab labels; the label of the current page is highlighted.
 */
public class TabSelectView extends LinearLayout {
    public int currentPosition;
    public TextView[] tabs;

    public interface OnTabSelectListener {
    }

    public TabSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initView() {
        tabs = new TextView[]{findViewById(R.id.tab_first), findViewById(R.id.tab_second)};
    }

    public void setSelectTextColor(int position) {
        for (int i = 0; i < tabs.length; i++) {
            // A position outside 0 and 1, such as -1, leaves both labels secondary.
            tabs[i].setTextColor(ContextCompat.getColor(getContext(), i == position ? R.color.colorAccent : R.color.textSecondary));
        }
    }
}
