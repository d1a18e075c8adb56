package com.kwai.network.core;

public abstract class AbstractScriptBase {
    public AbstractScriptBase() {}

    /**
     * The marker is ignored. This delegates to the no-arg constructor.
     */
    public AbstractScriptBase(ConstructorMarker marker) {
        this();
    }
}
