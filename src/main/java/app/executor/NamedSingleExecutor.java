/*
 * Submits every task under one fixed name. execute wraps the Runnable in a TimedTask with priority
 * 666 and posts it to the RunnableDispatcherHolder handler with message code 11, which differs
 * from the code 1 that ElasticExecutor uses.
 */
package app.executor;

import android.os.Message;
import android.text.TextUtils;

import dispatch.RunnableDispatcherHolder;

import app.timing2.TaskFactory;
import app.timing2.TimedTask;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;

//与ElasticExecutor一样，通过RunnableDispatcherHolder投递任务
public class NamedSingleExecutor extends AbstractExecutorService {

    public String name;

    public NamedSingleExecutor(String name, int number) {
        this.name = name;
    }

    @Override
    public void execute(Runnable runnable) {
        // A null runnable is ignored and nothing is posted.
        if (runnable == null) {
            return;
        }
        TextUtils.isEmpty(this.name);
        // The name is passed as it is, without the "elastic_" prefix or the length cut that
        // ElasticExecutor applies.
        TimedTask task = TaskFactory.getInstance().newTask(runnable, this.name, 666);
        RunnableDispatcherHolder holder = RunnableDispatcherHolder.getInstance();
        Message msg = Message.obtain();
        msg.what = 11;
        msg.obj = task;
        holder.handler.sendMessageDelayed(msg, 0);
    }

    @Override
    public void shutdown() {

    }

    @Override
    public List<Runnable> shutdownNow() {
        return null;
    }

    @Override
    public boolean isShutdown() {
        return false;
    }

    @Override
    public boolean isTerminated() {
        return false;
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) {
        return false;
    }
}
