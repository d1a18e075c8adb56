/*
 * Click listener that forwards a button's configured action, with the render context, to a media
 * listener. A click does nothing when either the action or the listener is absent.
 */
package com.kwai.network.core;

public class ButtonClickHandler implements ClickableComponent.ClickListener {
    public final RenderLogger logger;
    public final RenderContext keyInfo;
    public final ActionData actionData;
    public final MediaListener listener;

    public ButtonClickHandler(ActionData data, RenderContext keyInfo, RenderLogger logger,
                              MediaListener listener) {
        this.actionData = data;
        this.keyInfo = keyInfo;
        this.logger = logger;
        this.listener = listener;
    }

    @Override
    public void onClick() {
        if (actionData.action == null || listener == null) {
            return;
        }
        // The log line is written only for clicks that are actually forwarded.
        ExecutorFactory.logMessage(logger, "key =  " + keyInfo.counter + " invalid action =  onClick");
        listener.onAction(0, keyInfo, actionData.action);
    }
}
