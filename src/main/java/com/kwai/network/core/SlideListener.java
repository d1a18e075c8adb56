/*
 * Turns slide gestures into actions for one slide configuration. Each callback forwards
 * slideEvent.action to the listener only when the action is set, the listener is present and the
 * configured direction matches that gesture. The mapping of direction to onAction code is right 1
 * to 14, left 2 to 12, up 3 to 13 and down 4 to 15.
 */
package com.kwai.network.core;

import callback.SlideCallback;

public class SlideListener implements SlideCallback {

    /**
     * Carries the action to forward and the single direction that may trigger it; every other
     * direction is ignored.
     */
    public final 
     SlideConfig 
    slideEvent;
    /**
     * Identifies the component: its counter appears in the logs, and it is passed to onAction.
     */
    public final 
     RenderContext 
    key;
    public final 
     ActionListener 
    listener;
    public final 
     AdLogService 
    logger;

    public SlideListener(
     SlideConfig 
    slideEvent, 
     RenderContext 
    key, 
     AdLogService 
    logger, 
     ActionListener 
    listener) {
        this.slideEvent = slideEvent;
        this.key = key;
        this.logger = logger;
        this.listener = listener;

    }

    @Override
    public void 
     onUpSlide 
    () {
        if (null != slideEvent.action && slideEvent.direction == 3) {
            if (null != listener) {
                ExecutorFactory.logDebug(logger, "key =  " + key.counter + " invalid action =  onUpSlide");
                listener.onAction(13, key, slideEvent.action);
            }
        }
    }

    @Override
    public void 
     onLeftSlide 
    () {
        if (null != slideEvent.action && slideEvent.direction == 2) {
            if (null != listener) {
                ExecutorFactory.logDebug(logger, "key =  " + key.counter + " invalid action =  onLeftSlide");
                listener.onAction(12, key, slideEvent.action);
            }
        }
    }

    @Override
    public void 
     onDownSlide 
    () {
        if (null != slideEvent.action && slideEvent.direction == 4) {
            if (null != listener) {
                ExecutorFactory.logDebug(logger, "key =  " + key.counter + " invalid action =  onDownSlide");
                listener.onAction(15, key, slideEvent.action);
            }
        }
    }

    @Override
    public void 
     onRightSlide 
    () {
        if (null != slideEvent.action && slideEvent.direction == 1) {
            if (null != listener) {
                ExecutorFactory.logDebug(logger, "key =  " + key.counter + " invalid action =  onRightSlide");
                listener.onAction(14, key, slideEvent.action);
            }
        }
    }
}
