/*
 * A stream predicate that works through side effects. For each task with a non-empty id, it adds
 * the id to acceptedIds and sets duplicateFlag[0] when taskIds already holds that id. Tasks with a
 * null or empty id are rejected and not recorded.
 */
package obiwan.upload;

import android.text.TextUtils;

import io.reactivex.functions.Predicate;

import java.util.List;

public final /* synthetic */ class DuplicateTaskFilter implements Predicate {
    public final /* synthetic */ List acceptedIds;
    public final /* synthetic */ boolean[] duplicateFlag;
    public final /* synthetic */ List taskIds;

    public /* synthetic */ DuplicateTaskFilter(List list, boolean[] duplicated, List accepted) {
        this.taskIds = list;
        this.duplicateFlag = duplicated;
        this.acceptedIds = accepted;
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        List list = this.taskIds;
        boolean[] duplicated = this.duplicateFlag;
        List accepted = this.acceptedIds;
        com.kwai.logger.upload.retrieve.azeroth.RetrieveResponse.Task task = (com.kwai.logger.upload.retrieve.azeroth.RetrieveResponse.Task) obj;
        boolean isEmpty = TextUtils.isEmpty(task.taskId);
        if (!isEmpty) {
            if (list.contains(task.taskId)) {
                // The flag is only ever set to true, never reset. A duplicate id is still added to
                // the accepted list.
                duplicated[0] = true;
            }
            accepted.add(task.taskId);
        }
        return !isEmpty;
    }
}
