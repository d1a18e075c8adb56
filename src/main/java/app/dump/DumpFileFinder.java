/*
 * Finds a dump folder whose name starts with "main", checking the internal, external and cache
 * sources in that order, and packs its files into a zip in that source's extra dump directory. The
 * result pairs the folder name with the zip, so the uploader can use the name as the log key.
 */
package app.dump;

import android.content.Context;

import app.text.KotlinStrings;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.Pair;

import app.connection.Intrinsics;

import app.zip.ZipFileUtil;

import app.util.FileUtils2;

public final class DumpFileFinder {

  /**
   * Holds the sources in external, internal, cache order, which differs from the order findDumpZip
   * walks.
   */
  public static final DumpCollector[] DUMP_PROVIDERS = new DumpCollector[]{new ExternalDumpSource(), new InternalDumpSource(), new CacheDumpSource()};

  public static Pair<String, File> findDumpZip(Context context) {
    ArrayList<DumpCollector> list = new ArrayList();
    list.add(new InternalDumpSource());
    list.add(new ExternalDumpSource());
    list.add(new CacheDumpSource());


    Iterator dumpIterator = list.iterator();
    File dumpRootDir;

    File dumpDir;
    while (dumpIterator.hasNext()) {
      DumpCollector dumpCollector2 = (DumpCollector) dumpIterator.next();
      dumpRootDir = dumpCollector2.getDumpDir(context);
      // A source with no directory, or one that is not on disk, is passed over.
      if (dumpRootDir != null && dumpRootDir.exists()) {
        File[] dumpFiles;
        dumpFiles = dumpRootDir.listFiles();
        Intrinsics.checkExpressionValueIsNotNull(dumpFiles, "files");
        int fileCount = dumpFiles.length;

        for (int index = 0; index < fileCount; index++) {

          dumpDir = dumpFiles[index];
          String dumpFileName;
          if (dumpDir.getName() != null) {
            dumpFileName = dumpDir.getName();
            Intrinsics.checkExpressionValueIsNotNull(dumpFileName, "dumpFile.name");
            // Only the first entry in each source with the "main" prefix is tried.
            if (KotlinStrings.startsWith(dumpFileName, "main", false, 2)) {
              dumpFileName = dumpDir.getName();
              File zipFile = dumpCollector2.getExtraDumpDir(context);
              Intrinsics.checkNotNull(zipFile);
              zipFile.mkdirs();

              // The zip is named after the folder, so a folder "main_1" gives "main_1.zip".
              zipFile = new File(zipFile, dumpFileName + ".zip");
              ZipFileUtil.zipFiles(dumpDir.listFiles(), zipFile.getPath()); // zip

              // An empty zip counts as a failure: it is deleted, and the search moves to the next
              // source rather than to later "main" entries in this one.
              if (zipFile.length() > 0L) {
                HashMap info = new HashMap();
                Intrinsics.checkExpressionValueIsNotNull(dumpFileName, "dumpFileName");
                info.put("mLogUUID", dumpFileName);
                return new Pair<>(dumpFileName, zipFile);
              }

              FileUtils2.deleteRecursively(zipFile); // delete
              break;
            }
          }
        }
      }
    }

    // Reached only when no source produced a non-empty zip.
    return null;
  }
}
