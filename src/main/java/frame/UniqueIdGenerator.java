/*
 * Builds unique string ids from the input, a prefix made once at class load from the session id
 * and the load time in milliseconds, then a counter.
 */
package frame;

import base.SessionPageInfo;

import java.util.concurrent.atomic.AtomicInteger;

import strings.KeyPrefixer;

public final class UniqueIdGenerator {

  public static final String uniqueIdPrefix;
  public static final AtomicInteger idCounter;

  static {
    StringBuilder builder = KeyPrefixer.newBuilder('-');
    builder.append(SessionPageInfo.getSessionId());
    builder.append('-');
    builder.append(System.currentTimeMillis());
    builder.append('-');
    uniqueIdPrefix = builder.toString();
    idCounter = new AtomicInteger(0);
  }

  public static final String withUniqueId(String str) {
    // getAndIncrement gives each call its own number even across threads, e.g. withUniqueId("a")
    // first yields "a" + prefix + "0", then "a" + prefix + "1".
    return str + uniqueIdPrefix + idCounter.getAndIncrement();
  }
}
