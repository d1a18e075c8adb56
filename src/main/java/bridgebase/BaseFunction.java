package bridgebase;

import bridge.BaseBridgeFunction;

/**
 * A web function that names itself: the namespace and command a page calls it by.
 */
public abstract class BaseFunction extends BaseBridgeFunction {

    public abstract String command();

    public abstract String nameSpace();
}
