// Stand-in for the maker's async scheduler (asyncschedule, not served here): receives the main Looper's observer calls.
package asyncschedule;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Handler behind the Looper$Observer proxy; messageDispatchStarting hands back a token, the rest return nothing.
 */
public final class LooperObserverHandler implements InvocationHandler {
    public static final LooperObserverHandler INSTANCE = new LooperObserverHandler();

    private LooperObserverHandler() {
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if ("messageDispatchStarting".equals(method.getName())) {
            return new Object();
        }
        return null;
    }
}
