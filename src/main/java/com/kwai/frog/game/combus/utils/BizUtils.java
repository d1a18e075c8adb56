/*
 * Provides a click debounce check and a matched pair of methods that write and read a nullable
 * byte array in a Parcel.
 */
package com.kwai.frog.game.combus.utils;

import android.os.Parcel;
import android.os.SystemClock;

public final class BizUtils {
  private static long sLastClickTime = 0;

  private BizUtils() {
  }

  public static boolean isFastDoubleClick() {
    return isFastDoubleClick(500);
  }

  public static boolean isFastDoubleClick(long ms) {
    long time = SystemClock.elapsedRealtime();
    // One timestamp is shared by every caller, and a rejected click does not move it: with 500 ms,
    // clicks at 1000, 1300 and 1600 return false, true, false.
    if (Math.abs(time - sLastClickTime) < ms) {
      return true;
    }
    sLastClickTime = time;
    return false;
  }


  public static byte[] readParcelBytes(Parcel parcel) {
    // A length of -1 marks null; this must read exactly what writeParcelBytes wrote, at the same
    // position in the parcel.
    int bytesLength = parcel.readInt();
    if (bytesLength > -1) {
      byte[] resultBytes = new byte[bytesLength];
      parcel.readByteArray(resultBytes);
      return resultBytes;
    }
    return null;
  }

  public static void writeParcelBytes(Parcel dest, byte[] bytes) {
    if (bytes == null) {
      dest.writeInt(-1);
    } else {
      dest.writeInt(bytes.length);
      dest.writeByteArray(bytes);
    }
  }
}
