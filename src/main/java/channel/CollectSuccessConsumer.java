/*
 * RxJava success callback for the server deep-link collect request: it reports the request to the
 * given SharePlatform with its start time, the current time and result code 0, without reading the
 * response.
 */
package channel;

import com.velbeno.gifshow.init.tasks.SharePlatform;

import network.ApiResponse;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class CollectSuccessConsumer implements Consumer {
    public final SharePlatform task;
    public final long startTimeMillis;

    public CollectSuccessConsumer(SharePlatform task, long startTimeMillis) {
        this.task = task;
        this.startTimeMillis = startTimeMillis;
    }

    @Override
    public final void accept(Object o) {
        SharePlatform task = this.task;
        long startTimeMillis = this.startTimeMillis;
        ApiResponse apiResponse = (ApiResponse) o;
        // A null task throws NullPointerException here, so no report is made.
        Objects.requireNonNull(task);
        task.reportRequest("SERVER_DEEP_LINK_COLLECT_REQUEST", startTimeMillis, System.currentTimeMillis(), 0);
    }
}
