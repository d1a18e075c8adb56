/*
 * Edit text on the SelectShape base that delegates setAttrs to KeyPrefixer.apply and clamps
 * selection requests, so an index past the end of the text lands on the end instead.
 */
package com.kwai.frog.game.combus.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.kuaishou.ax2c.ViewAttrs;
import com.velbeno.widget.selector.view.SelectShapeEditText;

import viewattrs.KeyPrefixer;

public class FrogEditText extends SelectShapeEditText {
    
    public interface OnCouldNotInputListener {
        void OnCouldNotInput(FrogEditText editText, int msgRes);
    }
    
    public FrogEditText(Context context) {
        super(context);
    }
    
    public FrogEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public FrogEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    @Override
    public void setAttrs(ViewAttrs... attrs) {
        KeyPrefixer.apply(this, attrs);
    }

    @Override
    public void setSelection(int index) {
        // Only indices above length() are pulled back: with length 5, index 8 becomes 5. Negative
        // indices, and any index when the text is null, pass through unchanged.
        int newIndex = (getText() != null && index > length()) ? length() : index;
        super.setSelection(newIndex);
    }
}
