package com.velbeno.gifshow.init.module;

import com.velbeno.gifshow.retrofit.ParamsProcessor;

import net.jalrenix.ParamsInterceptor;

/**
 * Makes the parameter interceptor of the A/B config requests: the common parameters with the
 * A/B sid, and the stored A/B server token as cookie.
 */
public final class ABTestRequestFactory {
    private final ABTestInitData mData;

    public ABTestRequestFactory(ABTestInitData data) {
        mData = data;
    }

    public ParamsInterceptor create(ParamsProcessor processor) {
        return new ABTestInitData$2(mData, processor);
    }
}
