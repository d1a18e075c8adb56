package com.velbeno.gifshow.util.swip;

/**
 * Listener of the touches a swipe behaviour hands on; implementers declare the callbacks they take.
 */
public interface BehaviorTouchListener {
}
