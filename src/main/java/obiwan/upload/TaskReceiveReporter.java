/*
 * Background job that sends one obiwan_receive_task event for a single task id, with its source
 * type. Unlike the batch report, it sends no is_duplicated or timestamp field.
 */
package obiwan.upload;

import java.util.HashMap;
import java.util.Objects;

public final /* synthetic */ class TaskReceiveReporter implements Runnable {
    public final /* synthetic */ ObiwanReporter reporter;
    public final /* synthetic */ int source;
    public final /* synthetic */ String taskId;

    public /* synthetic */ TaskReceiveReporter(ObiwanReporter obiwanReporter, String str, int sourceType) {
        this.reporter = obiwanReporter;
        this.taskId = str;
        this.source = sourceType;
    }


    @Override
    public final void run() {
        ObiwanReporter obiwanReporter = this.reporter;
        String str = this.taskId;
        int sourceType = this.source;
        // Fails fast with a NullPointerException if the reporter is null, before any map is built.
        Objects.requireNonNull(obiwanReporter);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("task_id", str);
        hashMap.put("source", String.valueOf(sourceType));
        obiwanReporter.reportMap("obiwan_receive_task", hashMap);
    }
}
