/*
 * Supplies the ShapeView at a given index.
 */
package com.kwai.network.core;

public interface ShapeProvider {
    ShapeView get(int index);
}
