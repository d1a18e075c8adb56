/*
 * Maps a retrieved task to its taskId. The single shared INSTANCE turns a queue of tasks into a
 * list of ids for duplicate checks.
 */
package obiwan.upload;

import io.reactivex.functions.Function;

public final /* synthetic */ class TaskIdMapper implements Function {
    public static final TaskIdMapper INSTANCE = new TaskIdMapper();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        return ((com.kwai.logger.upload.retrieve.azeroth.RetrieveResponse.Task) obj).taskId;
    }
}
