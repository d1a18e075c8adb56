package com.kwai.network.core;

import org.json.JSONObject;

/**
 * A value that writes itself as a JSON object, e.g. into a report's list.
 */
public interface Jsonable {
    JSONObject toJson();
}
