package com.kwai.network.core;

import java.util.List;

/**
 * Runs the SDK's init steps in order, each handing on with proceed(); after the last one the
 * config holder is marked initialized (unless a step turned the SDK off) and the listener hears
 * the end.
 */
public final class ProcessChain {
    private final InitParams mParams;
    private final List<? extends GameReadyChecker<AdConfigHolder, Object, Object>> mSteps;
    private final InitListener mListener;
    private int mNext;

    public ProcessChain(InitParams params, List<? extends GameReadyChecker<AdConfigHolder, Object, Object>> steps, InitListener listener) {
        mParams = params;
        mSteps = steps;
        mListener = listener;
    }

    public void start() {
        if (mListener != null) {
            mListener.onStart();
        }
        proceed();
    }

    public void proceed() {
        if (mNext >= mSteps.size()) {
            AdConfigHolder holder = mParams.configHolder;
            holder.initialized = holder.enabled;
            if (mListener != null) {
                mListener.onComplete(holder, null);
            }
            return;
        }
        GameReadyChecker<AdConfigHolder, Object, Object> step = mSteps.get(mNext++);
        try {
            step.process(mParams, this);
        } catch (Throwable th) {
            step.onError(th);
            if (mListener != null) {
                mListener.onError(th);
            }
        }
    }
}
