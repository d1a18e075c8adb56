package bridge;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.bridge.core.BridgeBinding;
import app.bridge.core.BridgeFunctionRegistry;
import app.bridge.core.BridgeModule;
import app.bridge.core.NativeBridgeMethod;
import app.bridge3.BridgeRequestContext;
import app.intercept.CheckInterceptor;
import app.intercept.CheckResult;

import com.kwai.bridge.BridgeCenter;

/**
 * Finds the web functions of the registered bridge modules. A module handed over at registration
 * has its functions made at once; one only recorded in the registry (lazy registration) has them
 * made the first time its namespace is asked for.
 */
public class RequestDispatcher {
    private final ModuleProvider mProvider;
    private final BridgeFunctionRegistry mRegistry;
    private final MethodRegistry mMethods = new MethodRegistry();
    /** The modules whose functions are made. */
    private final Set<BridgeModule> mMade = new HashSet<>();

    public RequestDispatcher(ModuleProvider provider, BridgeFunctionRegistry registry) {
        mProvider = provider;
        mRegistry = registry;
    }

    public synchronized void register(String nameSpace, Class<?> type, BridgeModule module) {
        if (!mMade.add(module)) {
            return;
        }
        ConcurrentHashMap<String, NativeBridgeMethod<?>> methods = mMethods.namespaceMethods.get(nameSpace);
        if (methods == null) {
            methods = new ConcurrentHashMap<>();
            mMethods.namespaceMethods.put(nameSpace, methods);
        }
        methods.putAll(mProvider.methodsOf(type, module));
    }

    /** The function for the call, or null when there is none. */
    public NativeBridgeMethod<?> find(BridgeRequestContext request, String nameSpace, String name) {
        long start = SystemClock.elapsedRealtime();
        NativeBridgeMethod<?> method = mMethods.getMethod(nameSpace, name);
        if (method == null && makeLazy(nameSpace)) {
            method = mMethods.getMethod(nameSpace, name);
            request.findFrom = BridgeRequestContext.FindFrom.LAZY;
        }
        request.findBridgeCost = SystemClock.elapsedRealtime() - start;
        return method;
    }

    /** The functions a node may call, by namespace: those every checker up its chain lets through. */
    public Map<String, List<String>> getApiMap(BridgeCallNode node) {
        // a page's first call is looked up here: the modules are registered before the index is read
        BridgeCenter.runRegisterRunnable();
        for (String nameSpace : new ArrayList<>(mRegistry.getBridgesByNamespace().keySet())) {
            makeLazy(nameSpace);
        }
        Map<String, List<String>> apis = new HashMap<>();
        for (Map.Entry<String, List<String>> entry : mMethods.listMethods().entrySet()) {
            List<String> allowed = new ArrayList<>();
            for (String name : entry.getValue()) {
                if (allowed(node, entry.getKey(), name)) {
                    allowed.add(name);
                }
            }
            apis.put(entry.getKey(), allowed);
        }
        return apis;
    }

    /** The functions the request's caller may call. */
    public Map<String, List<String>> dispatch(BridgeRequestContext request) {
        return getApiMap(request.getCallerNode());
    }

    private synchronized boolean makeLazy(String nameSpace) {
        List<BridgeBinding<?>> bindings = mRegistry.getBridgesByNamespace().get(nameSpace);
        boolean made = false;
        if (bindings != null) {
            for (BridgeBinding<?> binding : bindings) {
                if (!mMade.contains(binding.bridge)) {
                    register(nameSpace, binding.type, binding.bridge);
                    made = true;
                }
            }
        }
        return made;
    }

    private static boolean allowed(BridgeCallNode node, String nameSpace, String name) {
        for (; node != null; node = node.getParent()) {
            CheckInterceptor checker = node.getCheckInterceptor();
            CheckResult result = checker != null ? checker.intercept(node, nameSpace, name) : null;
            if (result != null && !result.success) {
                return false;
            }
        }
        return true;
    }
}
