/*
 * Contract for a module exposed to the bridge, reporting the namespace it belongs to.
 */
package app.bridge.core;

public interface BridgeModule {
  String getNameSpace();
}
