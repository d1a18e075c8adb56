/*
 * Stateless abstract base; the marker constructor just delegates to the no-argument one.
 */
package com.kwai.network.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AbstractScriptBase {
    public AbstractScriptBase() {}

    public AbstractScriptBase(DefaultConstructorMarker marker) {
        this();
    }
}
