/*
 * Builds the retrieve pipeline and submits it: a DelayedRetrieveTrigger, and a RetrieveFetcher
 * configured with the APM host and the HTTPS interceptor, wrapped in a RetrieveTask for
 * AppContext.
 */
package app.retrieve;

import app.context.AppContext;
import app.coldstart.HostConfigs;
import app.retrieve2.RetrieveConfig;
import app.retrieve2.RetrieveTask;

public final class RetrieveStarter implements Runnable {

    public static final RetrieveStarter INSTANCE = new RetrieveStarter();

    @Override
    public final void run() {
        // The trigger starts its five-second timer in its constructor, so the task below is
        // submitted before the check runs.
        RetrieveInitModule.DelayedRetrieveTrigger trigger = new RetrieveInitModule.DelayedRetrieveTrigger();
        RetrieveInitModule.RetrieveFetcher fetcher = new RetrieveInitModule.RetrieveFetcher(new RetrieveConfig(HostConfigs.getApmHost(), 0L, false, HttpsInterceptorConfigurer.INSTANCE, 2));
        AppContext.submit(new RetrieveTask(trigger, fetcher, null));
    }
}
