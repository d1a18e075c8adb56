package com.velbeno.utility.gson;

/**
 * Implemented by a model that finishes itself once Gson has filled its fields.
 */
public interface PostDeserializable {
    void afterDeserialize();
}
