/*
 * Base for named, evaluable properties: subclasses supply evaluate, write is refused by default
 * with an exception naming the property, and toString returns the name.
 */
package com.kwai.network.core;

import org.json.JSONException;

public abstract class AbstractJsonProperty implements Evalable {
    public final String name;

    public AbstractJsonProperty(String str) {
        this.name = str;
    }

    @Override
    public abstract Object evaluate(Context2 ctx, Object j) throws JSONException;

    public void write(Context2 pl, Object obj) {
        StringBuilder builder = new StringBuilder("set not supported on ");
        builder.append(this.name);
        throw new IllegalArgumentException(builder.toString());
    }

    @Override
    public String toString() {
        return this.name;
    }
}
