/*
 * Passes each value it receives as an RxJava Consumer to the game log under one shared tag: kind 0
 * casts it to String and logs at debug level, and any other kind logs its toString at error level.
 */
package com.kwai.frog.game.ztminigame.bridgeImpl;

import io.reactivex.functions.Consumer;

import com.kwai.frog.game.combus.log.ZtGameLog;

public final class ConsumerSwitch implements Consumer {
    public static final ConsumerSwitch stringConsumer = new ConsumerSwitch(0);
    public static final ConsumerSwitch throwableConsumer = new ConsumerSwitch(1);
    public final int kind;

    public ConsumerSwitch(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ZtGameLog.d("ZtGameCommonBridgeInterceptor", (String) obj);
                return;
            default:
                ZtGameLog.e("ZtGameCommonBridgeInterceptor", obj.toString());
                return;
        }
    }
}
