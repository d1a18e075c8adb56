/*
 * Single-slot adapter whose delegate is cast in each method. It is a cursor mapper that records
 * dropped events as too old, a task listener that queues received retrieve tasks, and a task that
 * cleans up an event database. Only the method that matches the delegate's runtime type can be
 * called without a ClassCastException.
 */
package scheduling;

import android.database.Cursor;

import com.kwai.logger.upload.retrieve.azeroth.RetrieveTaskHolder;
import com.kwai.logger.upload.retrieve.azeroth.RetrieveTaskResponse;
import com.kwai.logger.upload.retrieve.azeroth.TaskListener;

import executor.ThreadFactoryHelper;

import filter.TaskFilter;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;

import metrics.DroppedEvent;

import obiwan.upload.BatchReceiveReporter;
import obiwan.upload.ObiwanReporter;

import persistence.EventDatabase;
import persistence.EventStoreQueries;

import sync.TaskQueue;

/**
 * 通用适配器
 */
public final class TaskAdapter implements TaskQueue.Task2, EventStoreQueries.CursorMapper, TaskListener {
    public final Object delegate;

    public TaskAdapter(Object obj) {
        this.delegate = obj;
    }

    @Override
    public Object apply(Object input) {
        EventStoreQueries queries = (EventStoreQueries) delegate;
        Cursor cursor = (Cursor) input;
        // Each row gives a count and a source, recorded as events dropped because the message was
        // too old. Always returns null.
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String source = cursor.getString(1);
            queries.recordDroppedEvents(count, DroppedEvent.Reason.MESSAGE_TOO_OLD, source);
        }
        return null;
    }

    @Override
    public void onAction(List input) {
        RetrieveTaskHolder taskHolder = (RetrieveTaskHolder) delegate;
        // A null or empty list is ignored, so nothing is queued, processed or reported.
        if (input != null && !input.isEmpty()) {
            input.size();
            Iterator iterator = input.iterator();
            while (iterator.hasNext()) {
                String taskId = ((RetrieveTaskResponse.Task) iterator.next()).taskId;
            }
            // filter error tasks
            taskHolder.tasks.addAll((Collection) Observable.fromIterable(input).filter(TaskFilter.INSTANCE).toList().blockingGet());
            taskHolder.process();


            // report
            ObiwanReporter reporter = ObiwanReporter.Holder.INSTANCE;
            Queue<RetrieveTaskResponse.Task> tasks = taskHolder.tasks;
            // The report is handed to the helper with both the whole queue and the raw input list.
            if (reporter.shouldReport(1.0F)) {
                ThreadFactoryHelper.execute(new BatchReceiveReporter(reporter, tasks, input));
            }
        }
    }

    @Override
    public Object execute() {
        // Returns whatever the database cleanup returns.
        return ((EventDatabase) delegate).cleanUp();
    }
}
