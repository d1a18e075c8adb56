/*
 * Image view that loads one of two URLs depending on its selected state, and gives the same alpha
 * feedback for enabled and pressed states as YodaImageView.
 */
package com.kwai.yoda.view;

import android.content.Context;

public class YodaURLImageView extends URLImageView {

    public float enabledAlpha = 1.0f;
    public float disabledAlpha = 0.4f;
    public String normalUrl;
    public String selectedUrl;

    public void setNormalUrl(String normalUrl) {
        this.normalUrl = normalUrl;
    }

    public void setSelectedUrl(String selectedUrl) {
        this.selectedUrl = selectedUrl;
    }

    public YodaURLImageView(Context context) {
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
            setAlpha(pressed && isClickable() ? disabledAlpha : enabledAlpha);
        } else {
            setAlpha(disabledAlpha);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The URL fields are passed as stored, and the setters above do not reload the image, so a
        // new URL only shows on the next setSelected call.
        setImageURI(selected ? selectedUrl : normalUrl);
    }
}
