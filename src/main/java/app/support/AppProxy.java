/*
 * Declares an interface for fetching named preferences, scheduling an expiry after a duration, and
 * resetting.
 */
package app.support;

import android.content.Context;
import android.content.SharedPreferences;

public interface AppProxy {

  SharedPreferences getPreferences(String name, int mode);

  void scheduleExpiry(Context context, long duration);

  void reset();
}
