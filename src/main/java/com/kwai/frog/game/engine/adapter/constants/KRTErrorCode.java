/*
 * Empty interface: it declares no constants or methods to implement.
 */
package com.kwai.frog.game.engine.adapter.constants;

public interface KRTErrorCode {
}
