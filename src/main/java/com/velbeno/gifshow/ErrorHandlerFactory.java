/*
 * Each create call returns a new ErrorReporterImpl.
 */
package com.velbeno.gifshow;

import provider.LazyProvider;

public final class ErrorHandlerFactory extends LazyProvider {
    @Override
    public Object create() {
        return new ErrorReporterImpl();
    }
}
