// Stand-in for the maker's crash library's message model (com.kwai.network.library.crash.model.message, not served here): an exception the SDK caught itself.
package com.kwai.network.library.crash.model.message;

public class CaughtExceptionMessage extends ExceptionMessage {
}
