/*
 * Defines a bridge context that reports a fixed business id and uses the application from
 * DeviceInfo2 as its Context. It answers getCallInfo with an interceptor chain that the
 * constructor builds once.
 */
package app.bridge2;

import android.content.Context;

import app.device.DeviceInfo2;
import env.AppEnvInfo;
import app.bridge3.BaseBridgeContext;
import app.intercept.CheckInterceptor;
import app.intercept.InterceptorChain;
import bridge2.BridgeWhitelist;

import java.util.ArrayList;

public class KwaiBridgeBiz extends BaseBridgeContext {

    @Override
    public String getBizId() {
        return "Kwai";
    }

    @Override
    public CheckInterceptor getCallInfo() {
        return config;
    }

    public CheckInterceptor config;

    @Override
    public Context getContext() {
        return DeviceInfo2.getApplication();
    }

    public KwaiBridgeBiz() {
        ArrayList<CheckInterceptor> interceptors = new ArrayList<>();

        // Debug builds put a BridgeWhitelist check into the chain; other builds get an empty
        // chain.
        if (AppEnvInfo.isDebug){
            interceptors.add(new BridgeWhitelist());
        }
        InterceptorChain chain = new InterceptorChain(interceptors);
        config = chain;
    }

}
