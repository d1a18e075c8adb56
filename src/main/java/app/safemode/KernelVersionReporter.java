/*
 * Reads the kernel version from the os.version system property and stores it under the
 * "kernel_incremental" preference key.
 */
package app.safemode;

import prefs.PrefsWriter;
import abtest.FoundationPreferenceHelper;

public final class KernelVersionReporter implements Runnable {
  public static final KernelVersionReporter INSTANCE = new KernelVersionReporter();

  @Override
  public final void run() {
    String str = System.getProperty("os.version");
    PrefsWriter.putString(FoundationPreferenceHelper.preferences, "kernel_incremental", str);
  }
}
