/*
 * Pairs a bridge module class with the module instance registered for it.
 */
package app.bridge.core;

public final class BridgeBinding<T extends BridgeModule> {

  public final BridgeModule bridge;

  public final Class<T> type;

  public BridgeBinding(Class<T> type, BridgeModule bridge) {
    this.type = type;
    this.bridge = bridge;
  }
}
