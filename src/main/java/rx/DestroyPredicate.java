/*
 * Filter that passes only FragmentEvent.DESTROY. FragmentStateTracker uses it to end a combined
 * stream when the fragment is destroyed.
 */
package rx;

import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.functions.Predicate;

public final class DestroyPredicate<T> implements Predicate<FragmentEvent> {

    public static final DestroyPredicate instance;

    static {
        instance = new DestroyPredicate();
    }

    public DestroyPredicate() {
    }

    @Override
    public final boolean test(final FragmentEvent fragmentEvent) {
        return fragmentEvent == FragmentEvent.DESTROY;
    }
}
