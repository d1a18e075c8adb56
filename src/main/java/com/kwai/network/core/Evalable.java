package com.kwai.network.core;

import org.json.JSONException;

/**
 * A script value that is worked out against an evaluation scope when it is read.
 */
public interface Evalable {
    Object evaluate(Context2 ctx, Object j) throws JSONException;
}
