/*
 * Provides static helpers that clone collections and join strings, plus a consumer that tags a
 * parameter map with the device ABI type and then blanks its privacy fields.
 */
package com.velbeno.gifshow.webview.yoda;

import app.util7.PrivacyParamFilter;
import app.device.DeviceInfo2;
import monitor4.Copyable;
import app.task.ValueConsumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class LogStringBuilder implements ValueConsumer {
    public static final LogStringBuilder INSTANCE = new LogStringBuilder();

    /**
     * Copies from a toArray snapshot and keeps the order; every element must implement Copyable,
     * or the cast throws ClassCastException.
     */
    public static ArrayList cloneAll(Collection origin) {
        ArrayList clone = new ArrayList(origin.size());
        Object[] elements = origin.toArray(new Object[0]);
        for (Object element : elements) {
            clone.add(((Copyable) element).clone());
        }
        return clone;
    }

    /**
     * Appends the five parts in argument order; a null part is appended as the text null.
     */
    public static StringBuilder concatenate(String prefix, String suffix, String param, String paramName, String key) {
        StringBuilder builder =
                new StringBuilder();
        builder.append(prefix);
        builder.append(suffix);
        builder.append(param);
        builder.append(paramName);
        builder.append(key);
        return builder;
    }

    @Override
    public void accept(Object value) {
        Map params = (Map) value;
        boolean initialized = KwaiYoda.initialized;

        // The sys entry is added before the privacy filter runs, so the filter also sees it; value
        // must be a Map or the cast above throws.
        params.put("sys", DeviceInfo2.abiType);
        PrivacyParamFilter.blankPrivacyFields(params);
    }
}
