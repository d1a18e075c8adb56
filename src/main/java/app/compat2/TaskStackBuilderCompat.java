/*
 * Builds an ordered list of intents that forms a back stack and starts them together in a new
 * task. addParentStack walks up the declared parent chain through NavUtils and appends the
 * ancestors, and startActivities launches the list with the first intent as the task root.
 */
package app.compat2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;

public final class TaskStackBuilderCompat implements Iterable<Intent> {

    public final ArrayList<Intent> intents = new ArrayList<>();
    public final Context context;

    public TaskStackBuilderCompat(Context context) {
        this.context = context;
    }

    public TaskStackBuilderCompat addParentStack(ComponentName componentName) {
        // Each parent is inserted at this same index, so each higher ancestor lands before the
        // ones already added: for a chain C to B to A, adding C's stack appends A then B, and C
        // itself is not added.
        int insertAt = intents.size();
        try {
            Intent parent = NavUtils.getParentIntentForComponent(context, componentName);
            while (parent != null) {
                intents.add(insertAt, parent);
                // The loop ends when a parent declares no parent of its own.
                parent = NavUtils.getParentIntentForComponent(context, parent.getComponent());
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Parents inserted before the failing lookup stay in the list.
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    @NonNull
    @Override
    public Iterator<Intent> iterator() {
        return intents.iterator();
    }

    public void startActivities() {
        if (intents.isEmpty()) {
            throw new IllegalStateException(
                    "No intents added to TaskStackBuilder; cannot startActivities");
        }
        Intent[] intentArray = intents.toArray(new Intent[intents.size()]);
        // Only the first intent is copied and given the new-task, clear-task and task-on-home
        // flags; the intent stored in the list is left unchanged.
        intentArray[0] =
                new Intent(intentArray[0]).addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                                        | Intent.FLAG_ACTIVITY_TASK_ON_HOME)
                ;
        ContextCompat.startActivities(context, intentArray, null);
    }

    public interface SupportParentable {
        @Nullable
        public Intent getSupportParentActivityIntent();
    }

}
