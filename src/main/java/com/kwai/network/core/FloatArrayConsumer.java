/*
 * Single-method callback that receives an integer and an array of floats.
 */
package com.kwai.network.core;

public interface FloatArrayConsumer {

    void accept(int i, float[] values);
}
