package app.dump;

import android.content.Context;

import java.io.File;

/**
 * Dumps kept under the app's cache folder: each in its own folder of "dump", zipped into "dump_zip".
 */
public final class CacheDumpSource extends DumpCollector {

  @Override
  public File getDumpDir(Context context) {
    File root = context.getCacheDir();
    return root == null ? null : new File(root, "dump");
  }

  @Override
  public File getExtraDumpDir(Context context) {
    File root = context.getCacheDir();
    return root == null ? null : new File(root, "dump_zip");
  }
}
