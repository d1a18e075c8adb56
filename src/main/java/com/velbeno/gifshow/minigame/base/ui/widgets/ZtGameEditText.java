/*
 * Acts as an edit text with selectable shapes whose setSelection clamps indices that run past the
 * text. It declares a listener interface for cases where input is refused. setAttrs goes to
 * KeyPrefixer.apply.
 */
package com.velbeno.gifshow.minigame.base.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.kuaishou.ax2c.ViewAttrs;
import com.velbeno.widget.selector.view.SelectShapeEditText;

import viewattrs.KeyPrefixer;

public class ZtGameEditText extends SelectShapeEditText {
    public ZtGameEditText(Context context) {
        super(context);
    }

    public ZtGameEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZtGameEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setSelection(int index) {
        // An index above the length is lowered to the length; with 5 characters, setSelection(9)
        // selects position 5. Negative indices and calls with null text pass through unchanged.
        super.setSelection((getText() != null && index > length()) ? length() : index);
    }

    public interface OnCouldNotInputListener {
        void OnCouldNotInput(ZtGameEditText view, int type);
    }

    @Override
    public void setAttrs(ViewAttrs... attrs) {
        // Attributes go only to KeyPrefixer.apply; the parent's setAttrs is not called.
        KeyPrefixer.apply(this, attrs);
    }
}
