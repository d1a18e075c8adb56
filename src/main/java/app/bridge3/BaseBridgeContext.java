package app.bridge3;

import android.content.Context;

import app.intercept.CheckInterceptor;
import bridge.BridgeCallNode;

/**
 * A top node of bridge calls that stands for one biz: its id, its checker and its context; it has
 * no node above it.
 */
public abstract class BaseBridgeContext implements BridgeCallNode {

    public abstract String getBizId();

    public abstract CheckInterceptor getCallInfo();

    @Override
    public abstract Context getContext();

    @Override
    public CheckInterceptor getCheckInterceptor() {
        return getCallInfo();
    }

    @Override
    public BridgeCallNode getParent() {
        return null;
    }
}
