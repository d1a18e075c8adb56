/*
 * Handles every bridge call from a web page. handler builds a request from the web view's call
 * node, walks up the node chain through permission checkers, looks up the native method and
 * dispatches it on the sync or async dispatcher. Every result or error goes through one callback,
 * which turns null, a BridgeResult, a string or any other object into a reply for the page, sent
 * through callBackFunction under the page's callbackId. When tracing is on, a profiler listener
 * gets a start event and then an end event on whichever of the three paths the call takes.
 */
package yoda.bridge;

import android.os.Bundle;
import android.text.TextUtils;

import app.intercept.CheckInterceptor;
import app.intercept.CheckResult;

import bridge.BridgeCallbackWrapper;

import game.config.BridgeCenterConfig;
import game.config.BridgeNameFilter;

import app.bridge.core.BridgeCallback;
import app.bridge.core.NativeBridgeMethod;
import app.bridge.core.SyncBridgeMethod;

import bridge.BridgeDispatcher;

import bridge.BridgeErrorListener;

import bridge.BaseBridgeFunction;
import bridge.BridgeResult;

import bridge.BridgeLogger;

import bridge.BridgeCallNode;
import app.bridge3.BridgeRequestContext;

import com.kwai.bridge.BridgeCenter;
import com.kwai.bridge.profiler.ProfilerListener;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.util.GsonHelper;
import com.velbeno.gifshow.Gsons;

import java.util.UUID;

import monitor.BridgeHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonBridgeFunction extends BaseBridgeFunction {
    /**
     * Passes the result to the inherited callBackFunction with null as the fifth argument. Both
     * onSuccess and onError reply through this method.
     */
    public void notifyCallback(YodaBaseWebView yodaWebView, BridgeResult bridgeResult, String nameSpace,
                                String methodName, String callbackId) {
        BridgeResult result = bridgeResult;
        callBackFunction(yodaWebView,
                result,
                nameSpace,
                methodName,
                null,
                callbackId);
    }

    @Override
    public void handler(YodaBaseWebView yodaWebView, String nameSpace, String methodName,
                        String data, String callbackId) {
        BridgeCallNode bridgeInfo = BridgeHelper.getCallNode(yodaWebView);
        String namespace = nameSpace;
        String name = methodName;
        if (!TextUtils.isEmpty(null) && !TextUtils.isEmpty(null)) {
            namespace = null;
            name = null;
        }

        String params = data;
        // A missing payload becomes an empty string, so the request and the dispatcher get
        // non-null params.
        if (params == null) {
            params = "";
        }


        BridgeCallback<Object> callback = new BridgeCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                // A null result still counts as success: the page receives a BridgeResult whose
                // mResult is 1.
                if (result == null) {
                    BridgeResult bridgeResult = new BridgeResult();
                    bridgeResult.mResult = 1;
                    notifyCallback(yodaWebView, bridgeResult, nameSpace, methodName, callbackId);
                    GsonHelper.toJson(bridgeResult);
                    yodaWebView.getDebugKit();
                    return;
                }
                // A BridgeResult that the method builds itself is sent as it is, keeping its own
                // result code.
                if (result instanceof BridgeResult) {
                    BridgeResult bridgeResult = (BridgeResult) result;
                    notifyCallback(yodaWebView, bridgeResult, nameSpace, methodName, callbackId);
                    GsonHelper.toJson(result);
                    yodaWebView.getDebugKit();
                    return;
                }
                // Any object other than a String is first serialized with Gson, so both kinds of
                // result reach the JSON step as text.
                String callBackString = result instanceof String ? (String) result : Gsons.gson.toJson(result);
                try {
                    JSONObject resultJsonObject = new JSONObject(callBackString);
                    // Adds a success code only when none is present: {"a":2} becomes
                    // {"a":2,"result":1}, while {"result":0} is left as is.
                    if (!resultJsonObject.has("result")) {
                        resultJsonObject.put("result", 1);
                    }
                    callBackFunction(yodaWebView, resultJsonObject.toString(), nameSpace, methodName, null, callbackId);
                    resultJsonObject.toString();
                    yodaWebView.getDebugKit();
                } catch (JSONException e) {
                    final String tag = "CommonBridgeFunction callback for: " + nameSpace + "." +
                            methodName;
                    // Text that is not a JSON object, such as "ok" or an array, ends up here: it
                    // is logged and then sent to the page unchanged, without a result key.
                    BridgeLogger.delegate.error("", tag, e);

                    callBackFunction(yodaWebView, callBackString, nameSpace, methodName, null, callbackId);
                    yodaWebView.getDebugKit();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg, Bundle bundle) {
                BridgeResult bridgeResult = new BridgeResult();
                bridgeResult.mResult = errorCode;
                bridgeResult.mMessage = errorMsg;
                bridgeResult.mMsg = errorMsg;
                notifyCallback(yodaWebView, bridgeResult, nameSpace, methodName, callbackId);
                GsonHelper.toJson(bridgeResult);
                yodaWebView.getDebugKit();
            }
        };

        // Initialization and registration run on every call, before config, the root node and
        // functionFinder are read.
        BridgeCenter.ensureInit();
        BridgeCenter.runRegisterRunnable();
        BridgeCallNode rootNode = BridgeCenter.config.callNode;
        BridgeRequestContext request = new BridgeRequestContext(bridgeInfo, rootNode, namespace, name, params, null);
        if (BridgeCenter.config.traceEnabled) {
            // The generated id is not kept.
            UUID.randomUUID().toString();
            ProfilerListener startListener = BridgeCenter.config.profilerListener;
            if (startListener != null) {
                startListener.onBridgeStart(request);
            }
        }

        // Walk up the node chain until a checker denies the call.
        BridgeCallNode node = request.getCallerNode();
        CheckResult checkResult;
        while (true) {
            if (node == null) {
                // Reaching the top of the chain without a denial lets the call go ahead.
                checkResult = new CheckResult(true, 0, null, 6);
                break;
            }
            CheckInterceptor checker = node.getCheckInterceptor();
            // A node with no checker, or whose checker returns null, counts as allowed, and the
            // walk moves on to its parent.
            if (checker == null || (checkResult = checker.intercept(node, namespace, name)) == null) {
                checkResult = new CheckResult(true, 0, null, 6);
            }
            if (!checkResult.success) {
                break;
            }
            node = node.getParent();
        }

        if (!checkResult.success) {
            request.error = new IllegalStateException("not_permission " + namespace + "." + name + "()");
            BridgeCenterConfig endConfig = BridgeCenter.config;
            if (endConfig.traceEnabled) {
                ProfilerListener endListener = endConfig.profilerListener;
                if (endListener != null) {
                    endListener.onBridgeEnd(request);
                }
            }
            String message = checkResult.message;
            // The page gets the checker's priority as the error code, and "No Permission" when the
            // checker gave no message.
            callback.onError(checkResult.priority, message == null ? "No Permission" : message, null);
        } else {
            NativeBridgeMethod bridgeMethod = BridgeCenter.functionFinder.find(request, namespace, name);
            if (bridgeMethod == null) {
                IllegalStateException exception = new IllegalStateException("not_find " + namespace + "." + name + "()");
                request.error = exception;
                BridgeCenterConfig endConfig = BridgeCenter.config;
                if (endConfig.traceEnabled) {
                    ProfilerListener endListener = endConfig.profilerListener;
                    if (endListener != null) {
                        endListener.onBridgeEnd(request);
                    }
                }
                // The page is told first. After that, a debug config or a null config throws the
                // exception to the caller of handler; otherwise it goes to the error listener, if
                // one is set, with code 200.
                callback.onError(200, "bridge not found", null);
                if (request.error == null) {
                    request.error = exception;
                }
                BridgeCenterConfig config = BridgeCenter.config;
                if (config == null || config.debug) {
                    throw exception;
                }
                BridgeErrorListener errorListener = config.errorListener;
                if (errorListener != null) {
                    errorListener.onError(request, 200, exception);
                }
            } else {
                BridgeDispatcher dispatcher;
                // A method flagged runSync always uses the sync dispatcher. Otherwise the
                // configured name filter can still force sync for a matching namespace and name,
                // and all other calls go async.
                if (bridgeMethod instanceof SyncBridgeMethod && ((SyncBridgeMethod) bridgeMethod).runSync) {
                    dispatcher = BridgeCenter.syncDispatcher;
                } else {
                    BridgeNameFilter nameFilter = BridgeCenter.config.valueCheck;
                    dispatcher = nameFilter != null && nameFilter.check(namespace, name)
                            ? BridgeCenter.syncDispatcher : BridgeCenter.asyncDispatcher;
                }
                BridgeCenterConfig config = BridgeCenter.config;
                // The callback is wrapped in BridgeCallbackWrapper only when a callbackListener is
                // configured; otherwise the page callback is passed on directly.
                dispatcher.dispatch(request, bridgeMethod, params,
                        (config != null ? config.callbackListener : null) == null
                                ? callback : new BridgeCallbackWrapper<>(request, callback));
                BridgeCenterConfig endConfig = BridgeCenter.config;
                // The end event fires as soon as dispatch returns; nothing here waits for the
                // callback to be called.
                if (endConfig.traceEnabled) {
                    ProfilerListener endListener = endConfig.profilerListener;
                    if (endListener != null) {
                        endListener.onBridgeEnd(request);
                    }
                }
            }
        }
    }

}
