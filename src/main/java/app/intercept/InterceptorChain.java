/*
 * Runs CheckInterceptor checks in list order against one bridge call. The first failing result is
 * returned as is and stops the run. If all checks pass, or the list is empty, a success result is
 * returned.
 */
package app.intercept;

import java.util.Iterator;
import java.util.List;

import checks.NullChecks;

import bridge.BridgeCallNode;

public final class InterceptorChain implements CheckInterceptor {
    public final List<CheckInterceptor> interceptors;

    public InterceptorChain(List<? extends CheckInterceptor> list) {
        // The list is stored as given, so later changes to the caller's list change which checks
        // run.
        this.interceptors = (List<CheckInterceptor>) list;
    }

    @Override
    public CheckResult intercept(BridgeCallNode bridgeCallNode, String nameSpace, String methodName) {
        NullChecks.checkArgNotNull(nameSpace, "nameSpace");
        NullChecks.checkArgNotNull(methodName, "methodName");
        Iterator<CheckInterceptor> it = this.interceptors.iterator();
        while (it.hasNext()) {
            CheckResult intercept = it.next().intercept(bridgeCallNode, nameSpace, methodName);
            if (!intercept.success) {
                return intercept;
            }
        }
        // Mask 6 has bit 2 set (6 & 2 = 2), so priority 0 is replaced by 201 and the message stays
        // null.
        return new CheckResult(true, 0, null, 6);
    }
}
