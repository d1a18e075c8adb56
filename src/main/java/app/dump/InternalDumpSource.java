package app.dump;

import android.content.Context;

import java.io.File;

/**
 * Dumps kept under the app's internal files folder: each in its own folder of "dump", zipped into "dump_zip".
 */
public final class InternalDumpSource extends DumpCollector {

  @Override
  public File getDumpDir(Context context) {
    File root = context.getFilesDir();
    return root == null ? null : new File(root, "dump");
  }

  @Override
  public File getExtraDumpDir(Context context) {
    File root = context.getFilesDir();
    return root == null ? null : new File(root, "dump_zip");
  }
}
