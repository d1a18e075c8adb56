/*
 * Abstract base for BehaviorTouchListener implementations; it adds no members.
 */
package app.gesture;

import com.velbeno.gifshow.util.swip.BehaviorTouchListener;

public abstract class BaseTouchListener implements BehaviorTouchListener {

}
