/*
 * Builds the process-wide WorkManagerImpl once, using double-checked locking on a volatile field.
 * Tasks run on WindowParams.executor and work runs on an ElasticExecutor named
 * "androidx_work_manager".
 */
package app.util7;

import android.content.Context;

import app.executor.ElasticExecutor;
import app.device.DeviceInfo2;
import app.async.AppExecutors;
import app.transport.WindowParams;
import androidx.work.impl.WorkManagerImpl;

public final class WorkManagerHolder {

    public static volatile WorkManagerImpl workManager;
    public static final Object lock = new Object();

    public static void initWorkManager(Context context) {
        if (workManager == null) {
            synchronized (lock) {
                if (workManager == null) {
                    androidx.work.Configuration.Builder builder = new androidx.work.Configuration.Builder();
                    builder.setTaskExecutor(WindowParams.executor);
                    builder.setExecutor(new ElasticExecutor("androidx_work_manager", 3));
                    androidx.work.Configuration config = builder.build();
                    // A null context falls back to DeviceInfo2.getApplication(); after the first
                    // build, later contexts are ignored.
                    Context appContext = (context == null) ? DeviceInfo2.getApplication() : context;
                    workManager = new WorkManagerImpl(appContext, config, new AppExecutors(config.getTaskExecutor()));
                }
            }
        }
    }

}
