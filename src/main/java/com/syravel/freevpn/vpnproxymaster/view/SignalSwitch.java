package com.syravel.freevpn.vpnproxymaster.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * A switch that, when told to ignore checked changes, keeps its state on a tap: only the code
 * sets it.
 */
public class SignalSwitch extends Switch {
    public boolean ignoreCheckedChange;
    public OnSignalSwitchClickListener clickListener;

    public interface OnSignalSwitchClickListener {
    }

    public SignalSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIgnoreCheckedChange(boolean ignore) {
        ignoreCheckedChange = ignore;
    }

    public void setOnSignalSwitchClickListener(OnSignalSwitchClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void toggle() {
        if (!ignoreCheckedChange) {
            super.toggle();
        }
    }
}
