/*
 * Gathers metrics for one image request into a caller-supplied RequestHostInfo: heap use, cache
 * counters from the Fresco pipeline, request options, per-attempt HTTP statistics and encoded
 * image properties, along with helpers for the cache key, sampling ratio, source name and result
 * status. Each method is static and either writes fields in place or returns a value, so the
 * caller sets the order of calls. getCacheKey branches on resultInfo.sourceName, which
 * getSourceName can supply. fillNetworkInfo sets imageInfo.format only while it is empty, whereas
 * fillEncodedInfo overwrites it whenever the map has a format, so a format from fillEncodedInfo
 * wins in either order.
 */
package image.metrics;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imageformat.ImageFormat;
import com.facebook.imagepipeline.request.ImageRequest;
import com.velbeno.image.ImageManager;
import com.velbeno.image.ImageManagerConfig;
import com.velbeno.image.common.utils.AppUtils;
import com.velbeno.image.network.ImageHttpStatistics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.splitinstall.SplitInstallLogger;
import cachekey.ImageCacheKeyFactory;
import logging.LogFacade;
import options.ImageOptions;
import util.AppUtils2;

public class ImageMetricsUtils {
    public ImageMetricsUtils() {
    }

    /**
     * Records the active count from AppUtils.activeCount and the heap in use, taken as total heap
     * minus free heap; for example a 64 MB heap with 20 MB free gives 44 MB.
     */
    public static void fillMemoryInfo(RequestHostInfo hostInfo) {
        hostInfo.memoryInfo.activeCount = AppUtils.activeCount.get();
        Runtime.getRuntime().maxMemory();
        hostInfo.memoryInfo.usedMemory = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
    }

    /**
     * Copies counts and sizes from the results of the pipeline factory's e() and f(), then adds
     * the entry counts and sizes of the two file caches returned by j() and n().
     */
    public static void fillCacheStats(RequestHostInfo hostInfo) {
        q7.i_2 imagePipelineFactory = Fresco.getImagePipelineFactory();
        hostInfo.cacheStats.count = imagePipelineFactory.e().getCount();
        hostInfo.cacheStats.sizeInBytes = imagePipelineFactory.e().getSizeInBytes();
        hostInfo.cacheStats.secondCount = imagePipelineFactory.f().getCount();
        hostInfo.cacheStats.secondSizeInBytes = imagePipelineFactory.f().getSizeInBytes();
        a6.i_2 mainFileCache = imagePipelineFactory.j();
        a6.i_2 smallFileCache = imagePipelineFactory.n();
        // The cast assumes the file cache is an a6.e_2; any other type throws ClassCastException
        // here, after the earlier fields are already written but before the totals are.
        a6.e_2 mainDiskCache = (a6.e_2) mainFileCache;
        // the disk cache counters are guarded by their stats object
        a6.e_2.b_2 mainStats = mainDiskCache.m;
        long mainCount;
        synchronized (mainStats) {
            mainCount = mainStats.c;
        }
        a6.e_2 smallDiskCache = (a6.e_2) smallFileCache;
        a6.e_2.b_2 smallStats = smallDiskCache.m;
        long smallCount;
        synchronized (smallStats) {
            smallCount = smallStats.c;
        }
        // Totals are sums over both file caches, so 120 entries in one and 30 in the other give
        // 150.
        hostInfo.cacheStats.totalCount = mainCount + smallCount;
        hostInfo.cacheStats.totalSizeInBytes = mainDiskCache.d() + smallDiskCache.d();
    }

    /**
     * Copies only non-null option values, so values already in hostInfo survive when an option is
     * absent; callerClass must be non-null because isEmpty is called on it, and an empty one adds
     * no extra.
     */
    public static void fillRequestInfo(ImageOptions options, RequestHostInfo hostInfo) {
        if (options.name != null) {
            hostInfo.requestInfo.name = options.name;
        }

        String label = options.getLabel();
        if (label != null) {
            hostInfo.requestInfo.tag = label;
        }

        if (options.category != null) {
            // The category is stored as its lower-cased string form.
            hostInfo.requestInfo.category = options.category.toString().toLowerCase();
        }

        if (!options.callerClass.isEmpty()) {
            hostInfo.extras.put("caller_class", options.callerClass);
        }

    }

    /**
     * Turns each attempt's statistics into a NetworkRequest record and takes the summary fields
     * from one chosen attempt: the one whose index equals networkInfoLimit, or the last one if the
     * list ends first.
     */
    public static void fillNetworkInfo(List<ImageHttpStatistics> list, RequestHostInfo hostInfo) {
        ArrayList requests = new ArrayList();

        for(int index = 0; index < list.size(); ++index) {
            ImageHttpStatistics statistics = list.get(index);
            // Null entries are skipped entirely: no record is added and neither the summary nor
            // the limit check runs for them.
            if (statistics != null) {
                // When mRequestInfo is null the null reference is still added, so the final array
                // holds null at that position.
                RequestHostInfo.NetworkInfo.NetworkRequest request = null;
                if (statistics.mRequestInfo != null) {
                    request = new RequestHostInfo.NetworkInfo.NetworkRequest();
                    request.status = statistics.mRequestInfo.mDownloadStatus;
                    request.url = statistics.mRequestInfo.mUrl;
                    if (statistics.mRequestInfo.mRemoteIp != null) {
                        request.remoteIp = statistics.mRequestInfo.mRemoteIp;
                    }
                    request.protocol = statistics.mRequestInfo.mProtocol;
                    request.httpCode = statistics.mRequestInfo.mHttpCode;
                    request.kimgProxy = statistics.mKimgProxy;
                    request.byteSize = statistics.mByteSize;
                    request.networkCost = statistics.mRequestInfo.mNetworkCost;
                    request.dnsCost = statistics.mRequestInfo.mDnsCost;
                    request.connectCost = statistics.mRequestInfo.mConnectCost;
                    if (statistics.mRequestInfo.mErrorMessage != null) {
                        request.errorMessage = statistics.mRequestInfo.mErrorMessage;
                    }
                    request.waitingResponseCost = statistics.mRequestInfo.mWaitingResponseCost;
                    request.responseCost = statistics.mRequestInfo.mResponseCost;
                }

                requests.add(request);
                ImageManagerConfig config = ImageManager.config;
                // Without an ImageManager config the limit falls back to 5.
                int maxRecord = config != null ? config.networkInfoLimit : 5;
                boolean knownFormat = false;
                // With limit 5 and ten entries the summary comes from index 5; with three entries
                // it comes from index 2, the last one.
                if (index == maxRecord || index == list.size() - 1) {
                    if (statistics.mRequestInfo != null) {
                        hostInfo.networkInfo.status = statistics.mRequestInfo.mDownloadStatus;
                        hostInfo.networkInfo.url = statistics.mRequestInfo.mUrl;
                        hostInfo.networkInfo.remoteIp = statistics.mRequestInfo.mRemoteIp;
                        Uri uri = Uri.parse(hostInfo.networkInfo.url);
                        if (uri != null) {
                            hostInfo.networkInfo.host = uri.getHost();
                        }

                        // A non-positive HTTP code leaves any code set earlier in place.
                        if (statistics.mRequestInfo.mHttpCode > 0) {
                            hostInfo.networkInfo.httpCode = statistics.mRequestInfo.mHttpCode;
                        }

                        if (statistics.mImageOrigin != null) {
                            hostInfo.networkInfo.imageOrigin = statistics.mImageOrigin;
                        }

                        if (statistics.mUrlOrigin != null) {
                            hostInfo.networkInfo.urlOrigin = statistics.mUrlOrigin;
                        }

                        hostInfo.networkInfo.kimgProxy = statistics.mKimgProxy;
                    }

                    if (statistics.mRequestInfo != null && statistics.mRequestInfo.mContentSubType != null) {
                        String format = statistics.mRequestInfo.mContentSubType.toUpperCase();
                        // A format already set, for example by fillEncodedInfo, is never replaced
                        // here.
                        if (hostInfo.imageInfo.format.isEmpty() && format != null) {
                            // only accept KPG or one of the default image formats
                            if (format.equals("KPG")) {
                                knownFormat = true;
                            } else {
                                // The list of accepted formats is built on first use and kept in
                                // cb.c_2.n, so later calls only iterate it.
                                if (cb.c_2.n == null) {
                                    ArrayList defaultFormats = new ArrayList<>(9);
                                    defaultFormats.add(cb.c_2.b);
                                    defaultFormats.add(cb.c_2.c);
                                    defaultFormats.add(cb.c_2.d_3);
                                    defaultFormats.add(cb.c_2.e);
                                    defaultFormats.add(cb.c_2.f);
                                    defaultFormats.add(cb.c_2.g);
                                    defaultFormats.add(cb.c_2.h);
                                    defaultFormats.add(cb.c_2.i);
                                    defaultFormats.add(cb.c_2.j);
                                    defaultFormats.add(cb.c_2.k);
                                    defaultFormats.add(cb.c_2.l);
                                    cb.c_2.n = e6.e_2.copyOf(defaultFormats);
                                }
                                Iterator iterator = cb.c_2.n.iterator();
                                while (iterator.hasNext()) {
                                    // The match is exact and case-sensitive: the upper-cased
                                    // subtype must equal a format's a field.
                                    if (format.equals(((ImageFormat) iterator.next()).a)) {
                                        knownFormat = true;
                                        break;
                                    }
                                }
                            }

                            if (knownFormat) {
                                hostInfo.imageInfo.format = format;
                            }
                        }
                    }
                }

                ImageManagerConfig limitConfig = ImageManager.config;
                int maxRecord2 = limitConfig != null ? limitConfig.networkInfoLimit : 5;
                // The limit is checked after the entry was added, so with limit 5 and ten entries
                // the loop records indices 0 to 6 and stops at 6, while the summary was already
                // taken at index 5.
                if (index > maxRecord2) {
                    LogFacade.log("ImageMetricsUtils", "The number of network information is " + list.size() + ", which exceeds the limit of " + maxRecord2 + ", and the excess is truncated.");
                    break;
                }
            }
        }

        // The array is sized to the collected records, null ones included, and replaces any
        // earlier array.
        hostInfo.networkInfo.requests = new RequestHostInfo.NetworkInfo.NetworkRequest[requests.size()];
        requests.toArray(hostInfo.networkInfo.requests);
    }

    /**
     * Each present key overwrites its field and absent keys leave it unchanged; image_format must
     * be a String and the others Integer, or the cast throws. The format is upper-cased, so "webp"
     * becomes "WEBP".
     */
    public static void fillEncodedInfo(RequestHostInfo hostInfo, Map<String, Object> map) {
        Object value = map.get("image_format");
        if (value != null) {
            hostInfo.imageInfo.format = ((String)value).toUpperCase();
        }

        value = map.get("encoded_size");
        if (value != null) {
            hostInfo.imageInfo.sizeInBytes = (Integer)value;
        }

        value = map.get("encoded_width");
        if (value != null) {
            hostInfo.detail.imageWidth = (Integer)value;
        }

        value = map.get("encoded_height");
        if (value != null) {
            hostInfo.detail.imageHeight = (Integer)value;
        }

    }

    /**
     * Picks the key kind from resultInfo.sourceName, so that field must be filled first:
     * "memory_decoded" yields a bitmap key, the postprocessed variant when request.p is set, and
     * anything else an encoded key. Returns "unknown" when either the factory or the request is
     * null.
     */
    public static String getCacheKey(ImageRequest request, Object callerContext, RequestHostInfo hostInfo) {
        o7.f_2 cacheKeyFactory = Fresco.getImagePipeline().getCacheKeyFactory();
        if (cacheKeyFactory != null && request != null) {
            if ("memory_decoded".equals(hostInfo.resultInfo.sourceName)) {
                if (cacheKeyFactory instanceof ImageCacheKeyFactory) {
                    return request.p != null ? ((o7.a_2)((ImageCacheKeyFactory)cacheKeyFactory).buildPostprocessedBitmapCacheKey(request, callerContext)).toString() : ((o7.a_2)((ImageCacheKeyFactory)cacheKeyFactory).buildBitmapCacheKey(request, callerContext)).toString();
                } else {
                    return request.p != null ? cacheKeyFactory.c(request, callerContext).toString() : cacheKeyFactory.a(request, callerContext).toString();
                }
            } else if (cacheKeyFactory instanceof ImageCacheKeyFactory) {
                // For ImageCacheKeyFactory the encoded key's a field is returned directly instead
                // of its toString().
                z5.f_2 encodedKey = (z5.f_2)((ImageCacheKeyFactory)cacheKeyFactory).buildEncodedCacheKey(request);
                return encodedKey.a;
            } else {
                return cacheKeyFactory.d(request, callerContext).toString();
            }
        } else {
            return "unknown";
        }
    }

    /**
     * Returns 1.0 when sampling is disabled or debug mode is on; otherwise the ratio is looked up
     * by status description, host and path, plus the options name only when options is an
     * ImageOptions, and uri must then be non-null.
     */
    public static double getSamplingRatio(int status, Uri uri, Object options) {
        return !ImageManager.isSamplingDisabled() && !ImageManager.isDebugMode() ? (options instanceof ImageOptions ? ImageManager.getSampleRatio(AppUtils2.describeStatus(status), uri.getHost(), uri.getPath(), ((ImageOptions)options).name, null) : ImageManager.getSampleRatio(AppUtils2.describeStatus(status), uri.getHost(), uri.getPath(), (String)null, (String)null)) : 1.0D;
    }

    /**
     * Maps a cache level to its name with one remap: level 1 together with status 3 and download
     * result 3 is treated as level 5. status and result are compared, and so must be non-null,
     * only when cacheLevel is 1.
     */
    public static String getSourceName(int cacheLevel, int downloadResult, String status, String result) {
        if (cacheLevel == 1 &&
                status.equals(AppUtils2.describeStatus(3)) &&
                downloadResult == 3 &&
                result.equals(AppUtils2.describeDownloadResult(3))
        ) {
            cacheLevel = 5;
        }

        String sourceName = SplitInstallLogger.getCacheLevelName(cacheLevel);
        // Any name starting with "memory_bitmap" collapses to "memory_decoded", the value
        // getCacheKey branches on.
        return sourceName.startsWith("memory_bitmap") ? "memory_decoded" : sourceName;
    }

    /**
     * Always records the status text; error fields are set only for status 5 with a throwable and
     * for status 4, and other statuses leave them untouched.
     */
    public static void fillResultStatus(s6.a_2 controller, RequestHostInfo hostInfo, int status, Throwable throwable) {
        hostInfo.resultInfo.status = AppUtils2.describeStatus(status);
        if (status == 5 && throwable != null) {
            String name = throwable.getClass().getName();
            String message = throwable.getMessage();
            // For example an IOException with message "timeout" gives "java.io.IOException:
            // timeout"; without a message only the class name is kept.
            hostInfo.resultInfo.errorMessage = message != null ? name + ": " + message : name;
        } else if (controller == null && status == 4) {
            hostInfo.resultInfo.errorCode = FetchResult.CANCELED_WITHOUT_VIEW.getErrorCode();
            hostInfo.resultInfo.errorMessage = FetchResult.CANCELED_WITHOUT_VIEW.getErrorMessage();
        } else if (status == 4) {
            // If controller.r is null no error fields are written; otherwise an i value equal to
            // the CANCELED_BY_OTHERS code keeps that result, and any other value is reported as
            // CANCELED_BY_USER.
            com.facebook.fresco.ui.common.b_2.a_2 info = controller.r;
            if (info != null) {
                if (info.i == FetchResult.CANCELED_BY_OTHERS.getErrorCode()) {
                    hostInfo.resultInfo.errorCode = FetchResult.CANCELED_BY_OTHERS.getErrorCode();
                    hostInfo.resultInfo.errorMessage = FetchResult.CANCELED_BY_OTHERS.getErrorMessage();
                } else {
                    hostInfo.resultInfo.errorCode = FetchResult.CANCELED_BY_USER.getErrorCode();
                    hostInfo.resultInfo.errorMessage = FetchResult.CANCELED_BY_USER.getErrorMessage();
                }
            }
        }

    }
}
