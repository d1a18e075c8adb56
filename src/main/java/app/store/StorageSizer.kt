/*
 * Measures app storage as Observables that emit one value and then complete. On Android O and
 * later, the app's own sizes come from StorageStatsManager. Earlier versions reach the hidden
 * PackageManager size methods by reflection and emit from an IPackageStatsObserver callback,
 * falling back to measured directory sizes or zero on failure. getPackageDataSize reports a
 * package's data size before O and always zero from O on.
 */
package app.store

import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.PackageStats
import android.os.Build
import android.os.Process
import android.os.storage.StorageManager
import com.velbeno.gifshow.init.log.RuntimeLogConfig
import fileutil.FileUtils2
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.File
import java.io.IOException
import android.content.pm.IPackageStatsObserver as PackageStatsObserver

object StorageSizer {

    /**
     * Sizes are in bytes. All start at zero, which is also what the O path emits when it gets no
     * stats.
     */
    class StorageSize {
        @JvmField
        var dataSize = 0L
        @JvmField
        var cacheSize = 0L
        @JvmField
        var codeSize = 0L

        override fun toString(): String {
            return "DiskBean(dataSize=$dataSize, cacheSize=$cacheSize, codeSize=$codeSize)"
        }
    }

    @JvmStatic
    fun getAppStorageSize(context: Context): Observable<StorageSize> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Observable.create { emitter ->
                val result = runCatching {
                    val statsManager = context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
                    val storageManager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager

                    // Rebuilds the data directory from the parent of dataDir plus the package
                    // name: a dataDir of /data/user/0/pkg yields /data/user/0 joined with pkg.
                    val dataDir = File(context.dataDir.parent, context.packageName)
                    if (dataDir.exists()) {
                        // The volume UUID of that directory and the app's uid select whose stats
                        // are queried.
                        val volume = storageManager.getUuidForPath(dataDir)
                        val uid = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_ACTIVITIES).uid
                        try {
                            // dataBytes, cacheBytes and appBytes fill the data, cache and code
                            // sizes; a null result or an IOException yields null.
                            statsManager.queryStatsForUid(volume, uid)?.let { uidStats ->
                                StorageSize().apply {
                                    dataSize = uidStats.dataBytes
                                    cacheSize = uidStats.cacheBytes
                                    codeSize = uidStats.appBytes
                                }
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                            null
                        }
                    } else {
                        null
                    }
                }.getOrElse {
                    null
                }
                // A null result still emits a zeroed StorageSize, so subscribers always get one
                // value followed by completion.
                emitter.onNext(result ?: StorageSize())
                emitter.onComplete()
            }
        } else {
            // On success nothing is emitted inside subscribe; the value arrives when the system
            // calls the observer back.
            Observable.create { emitter ->
                val callback = PackageStatsCallback(context, emitter)
                try {
                    // From N the per-user variant is looked up, and before that the plain one.
                    // Both take the package name, an int and the observer.
                    val method = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        context.packageManager.javaClass.getDeclaredMethod(
                            "getPackageSizeInfoAsUser",
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            PackageStatsObserver::class.java
                        )
                    } else {
                        context.packageManager.javaClass.getDeclaredMethod(
                            "getPackageSizeInfo",
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            PackageStatsObserver::class.java
                        )
                    }
                    // The int is the uid divided by 100000, so a uid of 1010123 passes 10.
                    method.invoke(
                        context.packageManager,
                        context.packageName,
                        Process.myUid() / 100000,
                        callback
                    )
                } catch (e: Exception) {
                    // If the lookup or the invoke throws, the callback is called directly with a
                    // failure, so the stream still emits the fallback size.
                    e.printStackTrace()
                    try {
                        callback.onGetStatsCompleted(null, false)
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                }
            }
        }

    private class PackageStatsCallback(
        private val context: Context,
        private val emitter: ObservableEmitter<StorageSize>
    ) : PackageStatsObserver.Stub() {

        /**
         * On success, each size adds the internal and external figures from PackageStats.
         */
        override fun onGetStatsCompleted(stats: PackageStats?, succeeded: Boolean) {
            val result = StorageSize()
            if (succeeded && stats != null) {
                result.apply {
                    dataSize = stats.dataSize + stats.externalDataSize
                    cacheSize = stats.cacheSize + stats.externalCacheSize
                    codeSize = stats.codeSize + stats.externalCodeSize
                }
            } else {
                // On failure, the sizes are measured on disk: the parent of filesDir plus, when
                // the log directory has a parent, that parent's size, all summed into dataSize. A
                // 40 MB data directory and a 10 MB log parent give a dataSize of 50 MB, with cache
                // and code at 0.
                val internalFilesDir = context.filesDir.parentFile
                val fileSize = FileUtils2.getDirectorySize(internalFilesDir)
                val cacheSize = if (RuntimeLogConfig.getLogDir(context, null) != null &&
                    RuntimeLogConfig.getLogDir(context, null)?.parentFile != null
                ) {
                    FileUtils2.getDirectorySize(RuntimeLogConfig.getLogDir(context, null)?.parentFile)
                } else {
                    0L
                }
                result.apply {
                    dataSize = fileSize + cacheSize
                    this.cacheSize = 0L
                    codeSize = 0L
                }
            }
            emitter.onNext(result)
            emitter.onComplete()
        }
    }

    @JvmStatic
    fun getPackageDataSize(context: Context, packageName: String): Observable<Long> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From O this always emits 0 and completes, whatever the package.
            Observable.create(ZeroSizeSource)
        } else {
            Observable.create { emitter ->
                val callback = DataSizeCallback(emitter)
                try {
                    val method = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        context.packageManager.javaClass.getDeclaredMethod(
                            "getPackageSizeInfoAsUser",
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            PackageStatsObserver::class.java
                        )
                    } else {
                        context.packageManager.javaClass.getDeclaredMethod(
                            "getPackageSizeInfo",
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            PackageStatsObserver::class.java
                        )
                    }
                    // Unlike getAppStorageSize, the int passed is always 0 and the package is the
                    // one the caller names.
                    method.invoke(context.packageManager, packageName, 0, callback)
                } catch (e: Exception) {
                    e.printStackTrace()
                    try {
                        callback.onGetStatsCompleted(null, false)
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                }
            }
        }

    /**
     * Holds no state, so one object serves every subscription.
     */
    private object ZeroSizeSource : ObservableOnSubscribe<Long> {
        override fun subscribe(emitter: ObservableEmitter<Long>) {
            emitter.onNext(0L)
            emitter.onComplete()
        }
    }

    private class DataSizeCallback(private val emitter: ObservableEmitter<Long>) : PackageStatsObserver.Stub() {
        /**
         * Only the internal dataSize is reported. External sizes are ignored, and a failure gives
         * 0.
         */
        override fun onGetStatsCompleted(stats: PackageStats?, succeeded: Boolean) {
            val size = if (succeeded && stats != null) {
                stats.toString()
                stats.dataSize
            } else {
                0L
            }
            emitter.onNext(size)
            emitter.onComplete()
        }
    }
}
