/*
 * Mutable pair of ints whose constructor takes second before first.
 */
package com.kwai.network.core;

public class IntPair {
  public int first;
  public int second;

  public IntPair(int second, int first) {
    this.first = first;
    this.second = second;
  }
}
