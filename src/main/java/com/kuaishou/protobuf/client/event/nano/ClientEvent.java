/*
 * Declares an empty interface that has no members of its own.
 */
package com.kuaishou.protobuf.client.event.nano;

public interface ClientEvent {
}
