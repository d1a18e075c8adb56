package com.kwai.library.widget.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * An on/off switch that slides; the change listener hears each switch by the user or by code.
 */
public class SlipSwitchButton extends SwitchCompat {

    public interface OnSwitchChangeListener {
        void onSwitchChanged(SlipSwitchButton slipSwitchButton, boolean isChecked);
    }

    public SlipSwitchButton(Context context) {
        super(context);
    }

    public SlipSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSwitchChangeListener(OnSwitchChangeListener listener) {
        setOnCheckedChangeListener(listener == null ? null
                : (button, isChecked) -> listener.onSwitchChanged(this, isChecked));
    }
}
