/*
 * Runnable that hands its stored request and callback, with a null second argument, to the owner's
 * handler. The handler is read when run, so if none is set then, the request is dropped.
 */
package com.kwai.network.core;

public final class CallbackRunnable implements Runnable {
    public final ChannelHost owner;
    public final MessageChannel.Request key;
    public final MessageChannel.Handler.Callback callback;

    public CallbackRunnable(ChannelHost owner, MessageChannel.Request key, MessageChannel.Handler.Callback callback) {
        this.owner = owner;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void run() {
        MessageChannel.Handler listener = owner.handler;
        if (listener != null) {
            listener.handle(key, null, callback);
        }
    }
}
