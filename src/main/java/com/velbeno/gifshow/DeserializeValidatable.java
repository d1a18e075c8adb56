/*
 * Lets a deserialized object report whether it is valid and run follow-up work afterward.
 */
package com.velbeno.gifshow;

public interface DeserializeValidatable {
    boolean checkValid();

    void doAfterDeserialize();
}
