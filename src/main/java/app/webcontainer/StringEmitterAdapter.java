/*
 * Bridges WebContainerHost.StringEmitter to an RxJava ObservableEmitter: subscribe stores the
 * emitter, and the three event methods forward to it.
 */
package app.webcontainer;

import io.reactivex.ObservableEmitter;

public class StringEmitterAdapter implements WebContainerHost.StringEmitter{

    public ObservableEmitter<String> emitter;

    @Override
    public void onComplete() {
        // Events that arrive before subscribe has stored an emitter are dropped silently.
        if (emitter != null) emitter.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        if (emitter != null) emitter.onError(e);
    }

    @Override
    public void onNext(String s) {
        if (emitter != null) emitter.onNext(s);
    }

    @Override
    public void subscribe(ObservableEmitter<String> e) {
        // A later subscribe replaces the stored emitter, so only the newest subscriber receives
        // events.
        emitter = e;
    }
}
