package app.zip;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.util.UniqueNameZipOutputStream;
import app.util.ZipUtils2;

/**
 * Packs several files (folders with what they hold) into one zip file.
 */
public final class ZipFileUtil {

  private ZipFileUtil() {
  }

  /**
   * Each file becomes an entry under its own name; a failure leaves what was written and returns
   * false.
   */
  public static boolean zipFiles(File[] files, String zipPath) {
    if (files == null) {
      return false;
    }
    try (UniqueNameZipOutputStream out = new UniqueNameZipOutputStream(
        new BufferedOutputStream(new FileOutputStream(zipPath, false)))) {
      byte[] buffer = new byte[4096];
      for (File file : files) {
        ZipUtils2.addToZip(out, file, null, buffer);
      }
      return true;
    } catch (IOException e) {
      e.printStackTrace();
      return false;
    }
  }
}
