/*
 * Controller with one replaceable public listener. The holder's INSTANCE is created only when
 * ControllerHolder is first accessed.
 */
package app.state2;

public class StateController {

    public StateListener listener;

    public static final class ControllerHolder {
        public static final StateController INSTANCE = new StateController();
    }
}
