/*
 * Passes a producer's callbacks on to the AbstractImageDataSource it was built with. Progress goes
 * straight to setProgress, results go through notifyNewResult with the data source's own producer
 * context, and failures are stored and then reported to the listener. Cancellation changes nothing
 * and only checks the source's closed state.
 */
package app.image.datasource;

import com.facebook.datasource.AbstractDataSource;
import com.facebook.imagepipeline.producers.BaseConsumer;

import fenvelio.EngineTypeChecker;

public class DelegatingConsumer extends BaseConsumer<Object> {
    public final AbstractImageDataSource dataSource;

    public DelegatingConsumer(AbstractImageDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    protected void onCancellationImpl() {
        AbstractDataSource source = this.dataSource;
        // The closed flag is read while holding the data source's monitor.
        synchronized (source) {
            EngineTypeChecker.checkState(source.isClosed());
        }
    }

    @Override
    protected void onProgressUpdateImpl(float progress) {
        this.dataSource.setProgress(progress);
    }

    @Override
    protected void onFailureImpl(Throwable throwable) {
        AbstractImageDataSource abstractImageDataSource = this.dataSource;
        // The failure listener fires only when setFailure returns true, so a failure it rejects is
        // reported to no one.
        if (abstractImageDataSource.setFailure(throwable, abstractImageDataSource.producerContext.getExtras())) {
            abstractImageDataSource.listener.onRequestFailure(abstractImageDataSource.producerContext, throwable);
        }
    }

    @Override
    protected void onNewResultImpl(Object result, int status) {
        AbstractImageDataSource abstractImageDataSource = this.dataSource;
        // The data source's producerContext is passed, so its extras are the ones stored with the
        // result.
        abstractImageDataSource.notifyNewResult(result, status, abstractImageDataSource.producerContext);
    }
}
