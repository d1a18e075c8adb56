/*
 * Takes behavior parameters from an RxJava stream and passes their behavior type to
 * f_2.setPhysicalBackBehavior for the held web view, doing nothing when no view was given.
 */
package yoda.handlers;

import com.facebook.datasource.f_2;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.BehaviorParams;

import io.reactivex.functions.Consumer;

public final class BehaviorConsumer<T> implements Consumer {
    public final YodaBaseWebView view;

    @Override public void accept(Object obj) {
        // The cast throws ClassCastException for anything other than BehaviorParams.
        BehaviorParams behaviorParams = (BehaviorParams) obj;
        if (this.view != null) {
            f_2.setPhysicalBackBehavior(this.view, behaviorParams.mBehaviorType);
        }
    }
    public BehaviorConsumer(final YodaBaseWebView view) {
        this.view = view;
    }
}
