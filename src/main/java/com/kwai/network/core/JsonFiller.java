/*
 * Converts an object to JSON via toJson and populates an object from JSON via fill.
 */
package com.kwai.network.core;

import org.json.JSONObject;

/**
 * 数据对象提取或填充Json接口
 */
public interface JsonFiller<T extends JsonSerializable> {
    JSONObject toJson(T obj, JSONObject json);
    void fill(T obj, JSONObject json);
}
