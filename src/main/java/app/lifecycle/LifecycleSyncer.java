/*
 * Contract for objects, identified by a business id, that follow an Activity or Fragment lifecycle
 * given as an RxJava Observable of RxLifecycle events and can be released. The fragment overloads
 * take the lifecycle alone, with a peer syncer of the same type, or with a peer and a Consumer
 * callback.
 */
package app.lifecycle;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import rx2.Releasable;

public interface LifecycleSyncer<T extends LifecycleSyncer>
    extends Releasable
{
    String getBizId();

    void startSyncWithActivity( Observable<ActivityEvent> lifecycle,
                                T lifecycleSyncer );

    void startSyncWithFragment( Observable<FragmentEvent> lifecycle );

    void startSyncWithFragment( Observable<FragmentEvent> lifecycle,
                                T lifecycleSyncer );

    void startSyncWithFragment( Observable<FragmentEvent> lifecycle,
                                Consumer<T> callback,
                                T lifecycleSyncer );

    void sync( T lifecycleSyncer );
}
