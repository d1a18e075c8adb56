/*
 * Contract for one check run on a bridge call, identified by namespace and method name.
 */
package app.intercept;

import bridge.BridgeCallNode;

public interface CheckInterceptor {

    CheckResult intercept(BridgeCallNode bridgeCallNode, String nameSpace, String methodName);
}
