/*
 * An empty marker interface: implementing it adds no methods.
 */
package com.velbeno.gifshow.log;

public interface LogMarker {
}
