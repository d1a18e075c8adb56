/*
 * Runs off the main thread to report a batch of received upload tasks. It takes the ids of tasks
 * already in the queue and passes each received task through DuplicateTaskFilter. The filter
 * collects every non-empty id and notes whether any of them was already queued. The result is sent
 * as one obiwan_receive_task event with source 1.
 */
package obiwan.upload;

import android.os.SystemClock;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Queue;

public final /* synthetic */ class BatchReceiveReporter implements Runnable {
    public final /* synthetic */ ObiwanReporter reporter;
    public final /* synthetic */ Collection receivedTasks;
    public final /* synthetic */ Queue queue;

    public /* synthetic */ BatchReceiveReporter(ObiwanReporter obiwanReporter, Queue queue, Collection collection) {
        this.reporter = obiwanReporter;
        this.queue = queue;
        this.receivedTasks = collection;
    }


    @Override
    public final void run() {
        ObiwanReporter obiwanReporter = this.reporter;
        Queue queue = this.queue;
        Collection collection = this.receivedTasks;
        Objects.requireNonNull(obiwanReporter);
        // A one-element array, so that the predicate can set the flag from inside the stream.
        boolean[] duplicated = {false};
        // blockingGet takes a snapshot of the queued ids before any filtering starts, blocking
        // this background thread until the list is ready.
        List list = (List) Observable.fromIterable(queue).map(TaskIdMapper.INSTANCE).toList().blockingGet();
        ArrayList arrayList = new ArrayList(collection.size());
        // Subscribed only for side effects: the filter fills arrayList and the flag. For example,
        // queued ids [a, b] and received ids [b, "", c] give task_id "[b, c]" and is_duplicated
        // true.
        Observable.fromIterable(collection).filter(new DuplicateTaskFilter(list, duplicated, arrayList)).subscribe();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("task_id", arrayList.toString());
        hashMap.put("is_duplicated", String.valueOf(duplicated[0]));
        // elapsedRealtime counts time since boot, not wall-clock time.
        hashMap.put("receive_timestamp", String.valueOf(SystemClock.elapsedRealtime()));
        hashMap.put("source", String.valueOf(1));
        obiwanReporter.reportMap("obiwan_receive_task", hashMap);
    }
}
