/*
 * Records objects whose failures have been handled. When enabled and the Facebook SDK allows
 * automatic event logging, it also passes the throwable to the SDK's exception analysis and saves
 * it as CrashShield instrument data.
 */
package app.fensatix;

import com.facebook.internal.instrument.InstrumentData;

import com.facebook.FacebookSdk;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import com.facebook.internal.instrument.ExceptionAnalyzer;

public final class FensaTix {

  // Objects whose crashes were already handled; held weakly.
  public static final Set<Object> reportedObjects = Collections.newSetFromMap(new WeakHashMap<>());

  public static boolean enabled = false;

  public static final boolean isReported(final Object object) {
    return reportedObjects.contains(object);
  }

  public static final void handleCrash(final Throwable throwable, final Object object) {
    // While disabled nothing is recorded, so isReported stays false for the object.
    if (!enabled) {
      return;
    }
    reportedObjects.add(object);

    if (FacebookSdk.getAutoLogAppEventsEnabled()) {
      ExceptionAnalyzer.execute(throwable);
      InstrumentData.Builder.build(throwable, InstrumentData.Type.CrashShield).save();
    }
  }

}
