/*
 * Builds the list of important offline packages whose code cache still has to be generated. It
 * reads the configured hyIds from YodaCache, loads their rows from yoda_offline_package_match_info
 * with a hand-built Room query, then lists the cache folder and drops each package whose
 * same-named cache folder passes a file-count check against its package directory. It returns
 * EmptyList when no ids are configured or no rows match, and the full loaded list when no folder
 * counts as cached.
 */
package app.offlinecache;

import android.database.Cursor;

import com.kwai.frog.game.combus.utils.FileUtils;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import com.facebook.appevents.DeepLinkParser;
import com.facebook.internal.ViewAnimationListener;
import com.kwai.yoda.Yoda;
import storage.util.ColumnIndexUtil;
import storage.util.DBUtil;
import env.AppEnvInfo;
import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Callable;
import app.offline.db.OfflinePackage;
import app.offline.db.OfflinePackageMatchInfoDaoImpl;
import room.RoomSQLiteQuery;
import app.connection.Intrinsics;
import yoda.cache.YodaCache;

/**
 * @description looks up the important offline packages and keeps the ones
 * whose code cache has not been generated yet.
 */
public final class ImportantPackageLoader implements Callable {
  public static final ImportantPackageLoader instance = new ImportantPackageLoader();

  @Override
  public Object call() {
    String[] importantCodeCache = YodaCache.INSTANCE.getCodeCacheIds();
    ViewAnimationListener.logInfo("YodaCodeCache", "checkImportantCodeCache: importantCodeCache config size = " + importantCodeCache.length);
    // An empty config returns EmptyList before Yoda or the database is touched.
    if (importantCodeCache.length == 0) {
      return EmptyList.INSTANCE;
    }

    Yoda yoda = Yoda.get();
    Intrinsics.throwIllegalStateIfNull((Object)yoda, "Yoda.get()");

    OfflinePackageMatchInfoDaoImpl dao = (OfflinePackageMatchInfoDaoImpl) yoda.getYodaStorage().database.matchInfoDao();
    Objects.requireNonNull(dao);
    StringBuilder builder = new StringBuilder();
    builder.append("select ");
    builder.append("*");
    builder.append(" from yoda_offline_package_match_info where hyId in (");
    int length = importantCodeCache.length;
    DeepLinkParser.appendPlaceholders(builder, length);
    // The argument count given to acquire equals the number of ids, one for each placeholder,
    // matching the binds below.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), length);
    // Bind indices are 1-based, so ids [a, b] go to arguments 1 and 2; a null id is bound as SQL
    // NULL, which never matches inside an IN list.
    int argIndex = 1;
    for (String hyId : importantCodeCache) {
      if (hyId == null) {
        query.bindNull(argIndex);
      } else {
        query.bindString(argIndex, hyId);
      }
      argIndex++;
    }
    dao.database.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(dao.database, query, false, null);
    ArrayList<OfflinePackage> importantPackageInfo;
    try {
      // Column indexes are resolved once before the loop, so each row is read by index only.
      int versionColumn = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "version");
      int sizeColumn = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "size");
      int loadTypeColumn = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "loadType");
      int packageTypeColumn = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "packageType");
      int installModeColumn = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "installMode");
      int fileCountColumn = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "fileCount");
      int contentJsonColumn = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "contentJson");
      int domainFileJsonColumn = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "domainFileJson");
      int isImportantColumn = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "isImportant");
      int hyIdColumn = ColumnIndexUtil.getColumnIndexOrThrow(cursor, "hyId");
      // Row order follows the cursor, and the query has no ORDER BY, so it is unspecified.
      importantPackageInfo = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        OfflinePackage info = new OfflinePackage(cursor.getString(hyIdColumn));
        info.version = cursor.getInt(versionColumn);
        info.size = cursor.getLong(sizeColumn);
        info.loadType = cursor.getInt(loadTypeColumn);
        info.packageType = cursor.getInt(packageTypeColumn);
        info.installMode = cursor.getInt(installModeColumn);
        info.fileCount = cursor.getLong(fileCountColumn);
        info.fileInfoMap = dao.contentConverter.fromJson(cursor.getString(contentJsonColumn));
        info.domainFileMap = dao.stringMapConverter.fromJson(cursor.getString(domainFileJsonColumn));
        // isImportant is stored as an integer; any nonzero value reads as true.
        info.isImportant = cursor.getInt(isImportantColumn) != 0;
        importantPackageInfo.add(info);
      }
    } finally {
      // Closing the cursor and releasing the acquired query run even if a column lookup or JSON
      // decode throws.
      cursor.close();
      query.release();
    }

    ViewAnimationListener.logInfo("YodaCodeCache", "checkImportantCodeCache: importantPackageInfo size = " + importantPackageInfo.size());
    // No matching rows means nothing to generate, so the cache folder is never scanned.
    if (importantPackageInfo.isEmpty()) {
      return EmptyList.INSTANCE;
    }

    // listFiles returns null when the cache folder is missing or unreadable; that path keeps every
    // loaded package.
    File[] files = OfflineResourceManager.INSTANCE.getCacheFolder().listFiles();
    ArrayList<String> cachedHyIdNames;
    if (files != null) {
      // a cache folder counts as cached when it holds at least as many files as its offline package
      ArrayList<File> cachedFolders = new ArrayList<>();
      for (File file : files) {
        String name = file.getName();
        boolean cached = false;
        // Only folders named after a configured hyId are checked; any other folder never counts as
        // cached.
        if (ArraysKt.contains(importantCodeCache, name)) {
          OfflineResourceManager offlineResourceManager = OfflineResourceManager.INSTANCE;
          // The package directory is filesDir/yoda_offline_package/<name>; mkdirs is called on
          // each missing level before files are collected.
          File filesDir = AppEnvInfo.INSTANCE.getContext().getFilesDir();
          File packageRoot = new File(filesDir, "yoda_offline_package");
          if (!packageRoot.exists()) {
            packageRoot.mkdirs();
          }
          File packageDir = new File(packageRoot, file.getName());
          if (!packageDir.exists()) {
            packageDir.mkdirs();
          }
          // Example: a package directory yielding 5 entries and a cache folder yielding 5 or more
          // marks the hyId cached; 6 against 5 leaves it uncached.
          cached = OfflineResourceManager.collectFiles(offlineResourceManager, packageDir, false, 2).size()
              <= OfflineResourceManager.collectFiles(offlineResourceManager, file, false, 2).size();
        }
        if (cached) {
          cachedFolders.add(file);
        }
      }
      cachedHyIdNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cachedFolders, 10));
      for (File file : cachedFolders) {
        cachedHyIdNames.add(file.getName());
      }
    } else {
      cachedHyIdNames = null;
    }

    // With no cached folders, every loaded package still needs a code cache, so the list is
    // returned unfiltered.
    if (cachedHyIdNames == null || cachedHyIdNames.isEmpty()) {
      return importantPackageInfo;
    }

    ViewAnimationListener.logInfo("YodaCodeCache", "checkImportantCodeCache: cachedHyIdNames size = " + cachedHyIdNames.size());
    ArrayList<OfflinePackage> uncachedPackages = new ArrayList<>();
    for (OfflinePackage info : importantPackageInfo) {
      // Matching is by exact hyId against folder names, with a linear scan for each package.
      if (!cachedHyIdNames.contains(info.hyId)) {
        uncachedPackages.add(info);
      }
    }
    // This can be empty when every important package is already cached.
    return uncachedPackages;
  }
}
