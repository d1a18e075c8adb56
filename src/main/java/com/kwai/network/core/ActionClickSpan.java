/*
 * A clickable text span that, on a tap, records the click and then passes the holder's action to
 * the media listener with code 0 and the render context.
 */
package com.kwai.network.core;

import android.text.style.ClickableSpan;
import android.view.View;

import com.velbeno.gifshow.autolog.AutoLogHelper;

public class ActionClickSpan extends ClickableSpan {
    public final ActionHolder holder;
    public final RenderContext renderContext;
    public final ActionBridge actionBridge;
    public final MediaListener mediaListener;


    @Override
    public void onClick(View view) {
        AutoLogHelper.logViewOnClick(view);
        ActionData actionData = this.holder.data;
        RenderContext renderContext = this.renderContext;
        ActionBridge actionBridge = this.actionBridge;
        MediaListener mediaListener = this.mediaListener;
        // Both the holder's action and the listener must be non-null, or the tap is only logged.
        // The holder's data is read on every tap, so later changes to it are seen.
        if (actionData.action != null && mediaListener != null) {
            ExecutorFactory.logMessage(actionBridge, "key =  " + renderContext.key + " invalid action =  " + "onClick");
            mediaListener.onAction(0, renderContext, actionData.action);
        }
    }


    public ActionClickSpan(HighlightTextView highlightTextView, ActionHolder actionHolder, RenderContext renderContext, ActionBridge actionBridge, MediaListener mediaListener) {
        this.holder = actionHolder;
        this.renderContext = renderContext;
        this.actionBridge = actionBridge;
        this.mediaListener = mediaListener;
    }
}
