/*
 * Unchecked IllegalArgumentException subtype carrying only a message, so callers can catch it
 * apart from other argument errors.
 */
package com.kwai.library.widget.popup.common.exception;

public final class KwaiPopupBuildException extends IllegalArgumentException {
  public KwaiPopupBuildException(String message) {
    super(message);
  }
}
