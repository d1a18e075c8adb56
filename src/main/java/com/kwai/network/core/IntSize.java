/*
 * Immutable width and height. The three-argument constructor accounts for rotation.
 */
package com.kwai.network.core;

public class IntSize {
  public final int width;
  public final int height;

  public IntSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public IntSize(int width, int height, int rotation) {
    // 90 or 270 swaps the sides, so (1920, 1080, 90) prints 1080x1920. 0 and 180 keep them.
    if (rotation % 180 == 0) {
      this.width = width;
      this.height = height;
    } else {
      this.width = height;
      this.height = width;
    }
  }

  @Override
  public String toString() {
    return width + "x" + height;
  }
}
