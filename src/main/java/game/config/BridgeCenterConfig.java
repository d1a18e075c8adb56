/*
 * Immutable settings bundle for a bridge center: one public final field per constructor argument,
 * covering the enable and debug switches, service lookup, call node, error and profiler listeners,
 * callback listener, storage, app id, name and value checks, and the throw-exceptions switch.
 */
package game.config;

import bridge.BridgeCallNode;
import com.kwai.bridge.callback.CallbackListener;
import com.kwai.bridge.profiler.ProfilerListener;
import logging2.ErrorLogger;
import bridge.BridgeErrorListener;
import storage.Storage;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BridgeCenterConfig {
    public final BridgeCallNode callNode;
    public final BridgeErrorListener errorListener;
    public final ErrorLogger errorLogger;
    public final ProfilerListener profilerListener;
    public final boolean enable;
    public final ServiceLocator serviceLocator;
    public final boolean debug;
    public final boolean optimizeIdleCall;
    public final boolean traceEnabled;
    public final CallbackListener callbackListener;
    public final Storage storage;
    public final String appId;
    public final ValuePairChecker nameCheck;
    public final BridgeNameFilter valueCheck;
    public final boolean throwEx;

    /**
     * Copies each argument straight into its field, with no null checks or defaults; the trailing
     * marker argument is never read.
     */
    public BridgeCenterConfig(boolean enable, ServiceLocator serviceLocator, BridgeCallNode bridgeCallNode, BridgeErrorListener bridgeErrorListener, ErrorLogger errorLogger, ProfilerListener profilerListener, boolean debug, boolean optimizeIdleCall, boolean traceEnabled, CallbackListener callbackListener, Storage storage, String appId, ValuePairChecker valuePairChecker, BridgeNameFilter bridgeNameFilter, boolean throwEx, DefaultConstructorMarker marker) {
        this.enable = enable;
        this.serviceLocator = serviceLocator;
        callNode = bridgeCallNode;
        errorListener = bridgeErrorListener;
        this.errorLogger = errorLogger;
        this.profilerListener = profilerListener;
        this.debug = debug;
        this.optimizeIdleCall = optimizeIdleCall;
        this.traceEnabled = traceEnabled;
        this.callbackListener = callbackListener;
        this.storage = storage;
        this.appId = appId;
        // nameCheck receives the ValuePairChecker argument and valueCheck the BridgeNameFilter
        // argument, so each field's type matches the argument it stores.
        this.nameCheck = valuePairChecker;
        this.valueCheck = bridgeNameFilter;
        this.throwEx = throwEx;
    }
}
