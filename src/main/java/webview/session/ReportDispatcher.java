/*
 * Sets up two report streams over one event relay. TimedEvent items go to the load consumer and
 * BatchPostEvent items go to the batch consumer. Each stream has its own executor-backed
 * scheduler, so the two kinds of work run on separate threads.
 */
package webview.session;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import batch.BatchPostEvent;
import relay.EventRelay;
import app.storage.DeviceIdReader;
import app.threads.ThreadFactoryHelper;
import app.webview.report.TimedEvent;

public final class ReportDispatcher {
    public final Scheduler loadScheduler;
    public final Scheduler batchScheduler;
    public final DeviceIdReader eventBus;

  public ReportDispatcher() {

    // Separate executors keep slow batch posting from delaying load-event reporting; the thread
    // names tell them apart.
    Scheduler loadScheduler = Schedulers.from(ThreadFactoryHelper.createExecutor("webView-load-logger-thread"));
    this.loadScheduler = loadScheduler;
    loadScheduler = Schedulers.from(ThreadFactoryHelper.createExecutor("webview-batch-logger-thread"));
    this.batchScheduler = loadScheduler;
    this.eventBus = new DeviceIdReader();
    // ofType lets only TimedEvent items from the shared relay through, so this subscription never
    // sees batch events.
    Observable observable = ((EventRelay) this.eventBus.mBus).ofType(TimedEvent.class);
    // The three arguments are the per-item, error and completion handlers, all shared static
    // instances.
    observable.observeOn(this.loadScheduler).subscribe(LoadEventConsumer.instance, ErrorConsumer.instance, LoadFinishAction.instance);
    observable = ((EventRelay) this.eventBus.mBus).ofType(BatchPostEvent.class);
    observable.observeOn(this.batchScheduler).subscribe(BatchMessageConsumer.instance, BatchErrorConsumer.instance, BatchFinishAction.instance);
 }
}
