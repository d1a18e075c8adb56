/*
 * Image view that shows its state through alpha: fully opaque when enabled, and dimmed to
 * disabledAlpha when disabled or while pressed.
 */
package com.kwai.yoda.view;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

public class YodaImageView extends AppCompatImageView {

    public float enabledAlpha = 1.0f;
    public float disabledAlpha = 0.4f;

    public YodaImageView(Context context) {
        super(context);
    }
    
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? enabledAlpha : disabledAlpha);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (isEnabled()) {
            // Only clickable views dim on press, e.g. to 0.4 while held and back to 1.0 on
            // release.
            setAlpha(pressed && isClickable() ? disabledAlpha : enabledAlpha);
        } else {
            setAlpha(disabledAlpha);
        }
    }
}
