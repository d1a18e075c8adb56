/*
 * Routes ExecutorService submissions to a message handler rather than to a pool of its own
 * threads. Each runnable is wrapped by the task factory into a timed task tagged "elastic_" plus
 * the executor name and a priority from 0 to 3. The task is then posted as message 1 to the shared
 * dispatcher's handler. No lifecycle state is kept: shutdown does nothing, and the status queries
 * always report running.
 */
package app.executor;

import aegon.chrome.base.o_2;

import android.os.Message;
import android.text.TextUtils;

import dispatch.RunnableDispatcherHolder;

import app.timing2.TaskFactory;
import app.timing2.TimedTask;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;

//严格来说，这并不是对ThreadPoolExecutor的复写
//execute只是把任务包装后交给RunnableDispatcherHolder的Handler处理
public class ElasticExecutor extends AbstractExecutorService {
    /**
     * Used as the tag prefix; a null or empty name becomes "default", giving the tag
     * "elastic_default".
     */
    public String name;
    public int priority = 3;

    @Override
    public void execute(Runnable r) {
        submitElastic(r, name, priority);
    }

    public ElasticExecutor(String name, int priority) {
        this.priority = priority;
        this.name = name;
    }

    /**
     * Returns without posting anything when the runnable is null.
     */
    public static void submitElastic(Runnable r, String namePrefix, int priority) {
        if (r == null) {
            return;
        }

        TextUtils.isEmpty(namePrefix);

        // Any value outside 0 to 3, for example 7 or -1, is replaced by 3, the field's default.
        if (priority != 0 && priority != 1 && priority != 2 && priority != 3) {
            priority = 3;
        }

        TaskFactory factory = TaskFactory.getInstance();
        String tag = o_2.concat("elastic_", TextUtils.isEmpty(namePrefix) ? "default" : namePrefix);

        //名称过长时截断
        TimedTask task = factory.newTask(r, tag.length() > 256 ? tag.substring(0, 255) : tag, priority);

        RunnableDispatcherHolder holder = RunnableDispatcherHolder.getInstance();
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = task;
        // With a delay of 0 the message joins the handler's queue at the current time, so the task
        // runs later on the handler's thread, never inside the caller.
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
