package com.kwai.network.core;

/**
 * Turns a name met in a condition script into the property it reads; OperatorRegistry asks its
 * factories by ascending priority, and null means the name is not this factory's.
 */
public interface PropertyFactory {
    AbstractJsonProperty create(String name);

    int priority();
}
