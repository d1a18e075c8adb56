package com.kwai.network.core;

/**
 * One step of the SDK's init chain: it does its work on the init params and hands on to the chain;
 * a throw from it reaches onError.
 *
 * @param <C> the config the step works on
 */
public abstract class GameReadyChecker<C, I, O> {
    public abstract void process(InitParams params, ProcessChain chain);

    public abstract String getName();

    public void onError(Throwable th) {
        AdLogger.logThrowable(th);
    }
}
