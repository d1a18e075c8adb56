/*
 * Calls finish on every chain it receives, without looking at the URI or extras.
 */
package router.handler;

import app.intercept2.Interceptor2;
import app.intercept2.InterceptorChain;

/**
 * 结束后续的动作
 */
public final class FinishHandler implements Interceptor2 {

    @Override
    public void intercept(Chain chain) {
        ((InterceptorChain)chain).finish();
    }
}
