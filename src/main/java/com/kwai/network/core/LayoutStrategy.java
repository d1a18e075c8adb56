/*
 * Declares a layout measurement step. Subclasses report a line count and turn width and height
 * specs into a MeasureResult, which pairs a LayerView width with an IntPair height.
 */
package com.kwai.network.core;

public abstract class LayoutStrategy {

    public abstract int getLineCount();

    public abstract MeasureResult measure(LayerView widthSpec, LayerView heightSpec);

    public static final class MeasureResult {
        public final LayerView width;
        public final IntPair height;

        public MeasureResult(LayerView width, IntPair height) {
            this.width = width;
            this.height = height;
        }
    }
}
