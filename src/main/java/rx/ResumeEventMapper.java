/*
 * Maps each FragmentEvent to true for RESUME and false otherwise. FragmentStateTracker applies it
 * for bit 1, so any later event such as PAUSE turns the value false.
 */
package rx;

import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.functions.Function;

public final class ResumeEventMapper<T, R> implements Function<FragmentEvent, Boolean> {

    public static final ResumeEventMapper instance;

    static {
        instance = new ResumeEventMapper();
    }

    public ResumeEventMapper() {
    }

    @Override
    public final Boolean apply(final FragmentEvent fragmentEvent) {
        return fragmentEvent == FragmentEvent.RESUME;
    }
}
