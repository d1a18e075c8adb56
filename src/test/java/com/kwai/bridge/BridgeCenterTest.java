/*
 * Exercises the bridge end to end in one process. The init module's execute readies the static
 * BridgeCenter, and runRegisterRunnable registers the modules. A request context built from a fake
 * page node is then resolved to a method by functionFinder and run by syncDispatcher. The page
 * node supplies the CheckInterceptor that decides which functions the listing may include. Every
 * later step reads the static state that execute sets up, so the calls must stay in this order.
 */
package com.kwai.bridge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import app.bridge.core.BridgeCallback;
import app.bridge.core.NativeBridgeMethod;
import app.bridge2.BridgeCenterInitModule;
import app.bridge3.BridgeRequestContext;
import app.intercept.CheckInterceptor;
import app.intercept.CheckResult;
import bridge.BridgeCallNode;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BridgeCenterTest {

    /** A page's node whose checker turns away the functions of one name. */
    private static BridgeCallNode page(String denied) {
        // The checker allows every name except the denied one, so passing "logout" filters out
        // only that function.
        CheckInterceptor checker = (node, nameSpace, name) -> new CheckResult(!name.equals(denied), 0, null);
        return new BridgeCallNode() {
            @Override
            public CheckInterceptor getCheckInterceptor() {
                return checker;
            }

            @Override
            public BridgeCallNode getParent() {
                // The node has no parent, so the page's own checker is the only interceptor this
                // node supplies.
                return null;
            }
        };
    }

    /**
     * The launch task readies the center; the page's first call registers the modules
     * DefaultLazyInitConfig names, and "tool.getApiList" is dispatched to its module, which lists
     * every registered module's functions the page's checker lets through.
     */
    @Test
    public void aPageCallIsDispatchedToItsModule() {
        BridgeCenterInitModule.instance.execute();
        assertTrue(BridgeCenter.initialized);
        // Registration comes after execute so that the modules register with the already-readied
        // center before the lookup.
        BridgeCenter.runRegisterRunnable();

        BridgeCallNode page = page("logout");
        // The empty final argument is the call's parameter string, and getApiList needs none.
        BridgeRequestContext request = new BridgeRequestContext(page, BridgeCenter.config.callNode, "tool", "getApiList", "");
        NativeBridgeMethod method = BridgeCenter.functionFinder.find(request, "tool", "getApiList");
        AtomicReference<Map<String, List<String>>> apis = new AtomicReference<>();
        // The dispatcher is synchronous, so onSuccess has already filled apis by the time dispatch
        // returns and the next lines read it.
        BridgeCenter.syncDispatcher.dispatch(request, method, "", new BridgeCallback<Map<String, List<String>>>() {
            @Override
            public void onError(int code, String message, Bundle bundle) {
                // Any error callback fails the test at once and reports its code and message.
                throw new AssertionError(code + " " + message);
            }

            @Override
            public void onSuccess(Map<String, List<String>> result) {
                apis.set(result);
            }
        });

        Map<String, List<String>> result = apis.get();
        assertTrue(result.get("tool").contains("getApiList"));
        assertTrue(result.get("component").contains("login"));
        assertTrue(result.get("component").contains("saveMediaToAlbum"));
        // logout is registered but denied by the page's checker, so it is left out of the listing
        // while the other component functions stay.
        assertFalse(result.get("component").contains("logout"));
        // An unknown function name yields null rather than an exception, so callers have to check
        // the result of the lookup.
        assertNull(BridgeCenter.functionFinder.find(request, "tool", "noSuchFunction"));
    }
}
