package app.image.datasource;

import com.facebook.datasource.AbstractDataSource;
import com.facebook.imagepipeline.producers.BaseConsumer;

import fenvelio.EngineTypeChecker;

/**
 * Forwards every pipeline callback to the single data source it was built for. It keeps no state
 * of its own.
 */
public class DelegatingConsumer extends BaseConsumer<Object> {
    public final AbstractImageDataSource dataSource;

    public DelegatingConsumer(AbstractImageDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void f() {
        AbstractDataSource source = this.dataSource;
        // The state check runs while holding the data source's monitor.
        synchronized (source) {
            EngineTypeChecker.checkState(source.i());
        }
    }

    @Override
    public void i(float progress) {
        this.dataSource.m(progress);
    }

    @Override
    public void g(Throwable throwable) {
        AbstractImageDataSource abstractImageDataSource = this.dataSource;
        // The failure listener fires only when l(...) returns true, so a failure it rejects is
        // reported to no one.
        if (abstractImageDataSource.l(throwable, abstractImageDataSource.producerContext.getExtras())) {
            abstractImageDataSource.listener.onRequestFailure(abstractImageDataSource.producerContext, throwable);
        }
    }

    @Override
    public void h(Object result, int status) {
        AbstractImageDataSource abstractImageDataSource = this.dataSource;
        abstractImageDataSource.notifyNewResult(result, status, abstractImageDataSource.producerContext);
    }
}
