/*
 * A bridge method that takes its call node, raw params string and result callback.
 */
package app.bridge.core;

import bridge.BridgeCallNode;

public interface NativeBridgeMethod<T> {
  void invoke(BridgeCallNode bridgeCallNode, String paramsStr, BridgeCallback<T> bridgeCallback);
}
