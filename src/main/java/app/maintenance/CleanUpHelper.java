/*
 * Wipes local caches wholesale. cleanCaches runs deleteFilesMatching over three directories, each
 * with its own name predicate: the MMKV root with PrefFileFilter, the RuntimeLogConfig cache
 * directory with LambdaFunction.KEEP_ALL, which accepts every name, and the RuntimeLogConfig files
 * directory with NotWhitelistedFilter. The two keep lists here are read by those filters.
 */
package app.maintenance;

import com.tencent.mmkv.MMKV;
import com.velbeno.gifshow.init.log.RuntimeLogConfig;
import scheduler.AppContextHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import fileutil.FileDeleter;
import kotlin.collections.CollectionsKt;

public final class CleanUpHelper {

    public static final CleanUpHelper INSTANCE = null;
    /**
     * Exact file names PrefFileFilter keeps in the MMKV root, each listed together with its .crc
     * companion.
     */
    public static final List<String> KEEP_FILES = CollectionsKt.listOf("gifshow-video", "gifshow-video.crc", "kwai_all_keys", "kwai_all_keys.crc", "com.google.android.gms.signin", "com.google.android.gms.signin.crc");
    /**
     * Names NotWhitelistedFilter keeps in the files directory. It tests with contains on this
     * list, so only exact whole-name entries are kept.
     */
    public static final List<String> KEEP_PREFIXES = CollectionsKt.listOf("splitcompat", "performance", ".favorite_video", ".drafts", ".publish_work_cache");

    public static final void cleanCaches() {
        deleteFilesMatching(new File(MMKV.getRootDir()), PrefFileFilter.INSTANCE);
        deleteFilesMatching(RuntimeLogConfig.getCacheDir(AppContextHolder.context), LambdaFunction.KEEP_ALL);
        deleteFilesMatching(RuntimeLogConfig.getFilesDir(AppContextHolder.context, null), NotWhitelistedFilter.INSTANCE);
    }

    /**
     * Lists only the direct entries of dir, keeps the names the predicate accepts, turns them into
     * absolute paths and deletes each through FileDeleter. Every predicate call happens before the
     * first deletion, which matters for PrefFileFilter because it clears stores while being asked.
     * A null or non-directory dir does nothing. A throwable stops the remaining work and is
     * swallowed.
     */
    public static final void deleteFilesMatching(File dir, kotlin.jvm.functions.Function1 predicate) {
        String[] list;
        if (dir == null) {
            return;
        }
        if (!dir.isDirectory()) {
            return;
        }
        try {
            if ((list = dir.list()) != null) {
                Collection result = new ArrayList();
                
                for (String dist : list) {
                    String item = dist;
                    if (((Boolean) predicate.invoke(item)).booleanValue()) {
                        result.add(dist);
                    }
                }
                
                Collection map = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) result, 10));
                
                for (Object entry : (Iterable) result) {
                    String item = (String) entry;
                    map.add(dir.getAbsolutePath() + File.separator + item);
                }
                
                Iterable paths = (Iterable) map;
                
                for (Object element : paths) {
                    String it = (String) element;
                    FileDeleter.delete(new File(it));
                }
            }
        } catch (Throwable th) {
            th.getLocalizedMessage();
        }
    }
}
