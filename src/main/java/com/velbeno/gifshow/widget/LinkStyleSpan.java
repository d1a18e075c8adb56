package com.velbeno.gifshow.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A clickable span for a link inside a text: it draws the link (own colour or the text's link
 * colour, optional underline and bold); a click is handed to its listener, then the url opens.
 */
public class LinkStyleSpan extends ClickableSpan {

    /** Told of a click on the span. */
    public interface ClickListener {
        void onClick(View widget);
    }

    public final Context mContext;
    public final String mUrl;
    public final String mKey;
    public final ClickListener mListener;
    public boolean underlineText = true;
    public boolean fakeBoldText;
    public boolean useDefaultColor = true;
    public int linkColor;

    public LinkStyleSpan(Context context, String url, String key, ClickListener listener) {
        mContext = context;
        mUrl = url;
        mKey = key;
        mListener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (mListener != null) {
            mListener.onClick(widget);
        }
        if (mUrl != null && !mUrl.isEmpty()) {
            try {
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl)));
            } catch (ActivityNotFoundException ignored) {
                // no app takes the link
            }
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(useDefaultColor ? paint.linkColor : linkColor);
        paint.setUnderlineText(underlineText);
        paint.setFakeBoldText(fakeBoldText);
    }
}
