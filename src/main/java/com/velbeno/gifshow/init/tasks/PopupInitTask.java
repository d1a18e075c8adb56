/*
 * Initializes the popup library with the application and a Callbacks object whose listener is the
 * app's own PopupManager, built from a new PopupQueue and a BubbleQueueManager. Two classes share
 * the name PopupManager, so the listener's class is written fully qualified.
 */
package com.velbeno.gifshow.init.tasks;

import com.kwai.library.widget.popup.common.PopupManager;

import app.bubble.BubbleQueueManager;
import app.device.DeviceInfo2;
import app.queue.PopupQueue;

public final class PopupInitTask extends BaseInitTask {
    public static final PopupInitTask INSTANCE = new PopupInitTask();

    public PopupInitTask() {
    }

    @Override
    public String getTaskName() {
        return "PopupInitTask";
    }

    @Override
    public void execute() {
        PopupManager.Callbacks callbacks = new PopupManager.Callbacks();
        callbacks.listener = new app.popup.PopupManager(new PopupQueue(), new BubbleQueueManager());
        PopupManager.init(DeviceInfo2.application, callbacks);
    }
}
