package com.velbeno.gifshow.widget;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A tappable link inside a text, such as the terms and privacy names on the sign-in page. A tap
 * goes to the listener; the look is the text's link colour unless a colour of its own is set.
 */
public class LinkStyleSpan extends ClickableSpan {

    /**
     * Told when the link is tapped.
     */
    public interface ClickListener {
        void onClick(View widget);
    }

    public final Context context;
    /** The page the link stands for, e.g. the terms of service page. */
    public final String text;
    /** The link's app uri, e.g. "prirobex://protocol/service". */
    public final String url;
    public final ClickListener listener;
    public boolean underlineText = true;
    public boolean fakeBoldText;
    public boolean useDefaultColor = true;
    public int linkColor;

    public LinkStyleSpan(Context context, String text, String url, ClickListener listener) {
        this.context = context;
        this.text = text;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(useDefaultColor ? paint.linkColor : linkColor);
        paint.setUnderlineText(underlineText);
        paint.setFakeBoldText(fakeBoldText);
    }
}
