/*
 * On one device model only, reads this process's /proc/<pid>/limits file and logs each line
 * mentioning "processes" as a "process_limits" custom event. Nothing happens on other models or
 * when the file is missing or is not a regular file.
 */
package app.safemode;

import abtest.FoundationPreferenceHelper;
import android.os.Process;
import com.velbeno.gifshow.log.CustomEventLogger;
import com.kwai.frog.game.combus.utils.FileUtils;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.Iterator;
import java.util.Objects;

public final class ProcessLimitsReporter implements Runnable {
  public static final ProcessLimitsReporter INSTANCE = new ProcessLimitsReporter();

  @Override
  public final void run() {
    if (Objects.equals("samsung(SM-A032M)",
        FoundationPreferenceHelper.getDeviceModel())) {
      int pid = Process.myPid();
      File pidLimits = new File("/proc/" + pid + "/limits");
      if ((pidLimits.exists()) && (pidLimits.isFile())) {
        Iterable lines = FileUtils.readLines(pidLimits, null, 1);
        Iterator lineIterator = lines.iterator();

        while (lineIterator.hasNext()) {
          Object elem = lineIterator.next();
          String it = (String) elem;
          // The match is case-sensitive because the ignore-case flag is false; a matching line is
          // logged whole.
          if (StringsKt.contains(it, "processes", false)) {
            CustomEventLogger.INSTANCE.addCustomEvent("process_limits", it);
          }
        }
      }
    }
  }
}
