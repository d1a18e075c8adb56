/*
 * Turns the performance data of one image load into a metrics record and passes its text to a
 * reporter. onImageLoadStatusUpdated maps load states 3 to 6 onto collectMetrics. collectMetrics
 * picks the request to describe and fills the image, timing, network, decode, size, request,
 * memory and view-tree sections of the collector's single RequestHostInfo before reporting it.
 * That record is created once per collector and written in place on every call, so any field a
 * later call does not overwrite keeps its earlier value. The reporter is a static that is chosen
 * once, when the class loads.
 */
package image.metrics;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewParent;

import app.syvetia.CdnImageRequest;

import com.facebook.common.time.AwakeTimeSinceBootClock;
import com.facebook.drawee.backends.pipeline.info.ImagePerfDataListener;
import com.google.gson.k_2;
import com.velbeno.image.ImageConfig;
import com.velbeno.image.ImageManager;
import com.velbeno.image.network.ImageHttpStatistics;

import decoded.AnimatedBitmapImage;
import decoded.DecodedImage;
import decoded.ImageResult;
import decoded.StaticBitmapImage;

import image.gif.AnimationFrames;

import logging.LogFacade;

import options.ImageOptions;

import perf.ImageLoadPerfData;

import sampling.SampleRateUtils;

import util.MetricsLabels;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DisplayMetricsCollector implements ImagePerfDataListener {

    public final RequestHostInfo metrics;
    public static final ForwardingImageMetricsReporter reporter;

    static {
        // The configured reporter is read only here, so a config set after class loading is not
        // picked up; without one, a ForwardingImageMetricsReporter is used.
        ImageConfig imageConfig = ImageManager.config;
        reporter = (imageConfig == null || imageConfig.metricsReporter == null) ? new ForwardingImageMetricsReporter()
                : imageConfig.metricsReporter;
    }

    public DisplayMetricsCollector() {
        metrics = new RequestHostInfo();
    }

    public final void collectMetrics(ImageLoadPerfData perfData, int imageState) {
        if (perfData.ignoreMetrics) {
            return;
        }
        Object c = perfData.callerContext;
        // The request is taken in priority order: the specified request, then the main one, then
        // the first candidate, then the fallback.
        com.facebook.imagepipeline.request.a_2 specifyRequest = perfData.specifiedRequest != null ? perfData.specifiedRequest :
                perfData.mainRequest != null ? perfData.mainRequest :
                        (perfData.candidateRequests != null && perfData.candidateRequests.length > 0 ? perfData.candidateRequests[0] :
                                perfData.fallbackRequest);
        // Nothing is collected when there is no request, no b on it, or no scheme on b. The caller
        // class name is added to the log only when the caller context is ImageOptions with a
        // non-empty name.
        if (specifyRequest == null || specifyRequest.b == null || specifyRequest.b.getScheme() == null) {
            LogFacade.error("DisplayMetricsCollector",
                    "Url is invalid!!! " + (c instanceof ImageOptions && !((ImageOptions) c).callerClassName.isEmpty() ? "and caller class name is: " + ((ImageOptions) c).callerClassName : ""));
            return;
        }
        metrics.imageInfo.scaleRatio = (float) ImageMetricsUtils.getSamplingRatio(imageState, specifyRequest.b, c);
        // State 3 is dropped here unless sampling at the computed ratio allows it, which is why
        // the report step sends state 3 without sampling again.
        if (imageState == 3 && !SampleRateUtils.shouldReport(metrics.imageInfo.scaleRatio)) {
            return;
        }
        if (perfData.imageResult != null) {
            ImageResult encodedImage = perfData.imageResult;
            ImageMetricsUtils.fillEncodedInfo(metrics, encodedImage.getExtras());
            if (encodedImage instanceof DecodedImage) {
                DecodedImage closeableImage = (DecodedImage) encodedImage;
                metrics.decodeInfo.width = closeableImage.getWidth();
                metrics.decodeInfo.height = closeableImage.getHeight();
                if (closeableImage instanceof StaticBitmapImage) {
                    // A static bitmap always counts as one frame. An animated image is labelled
                    // ARGB_8888 and keeps its frame count only when its frames are available.
                    metrics.detail.frameCount = 1;
                    StaticBitmapImage cloneBitmap = (StaticBitmapImage) closeableImage;
                    Bitmap bitmap = cloneBitmap.bitmap;
                    if (bitmap != null && bitmap.getConfig() != null) {
                        metrics.decodeInfo.config = bitmap.getConfig().toString();
                    }
                } else if (closeableImage instanceof AnimatedBitmapImage) {
                    metrics.decodeInfo.config = Bitmap.Config.ARGB_8888.name();
                    AnimationFrames animatedImage = ((AnimatedBitmapImage) closeableImage).getAnimationFrames();
                    if (animatedImage != null) {
                        metrics.detail.frameCount = animatedImage.getFrameCount();
                    }
                } else {
                    LogFacade.error("DisplayMetricsCollector", "Unknown image type.");
                }
            }
        }
        ImageMetricsUtils.fillResultStatus(perfData, metrics, imageState, perfData.statusDetail);
        ImageMetricsUtils.fillCacheStats(metrics);
        // The main request supplies a single URL; otherwise every candidate is added, wrapped in
        // double quotes.
        if (perfData.mainRequest != null) {
            metrics.imageInfo.url = perfData.mainRequest.b.toString();
        } else if (perfData.candidateRequests != null) {
            ArrayList<String> urls = new ArrayList<>();
            for (com.facebook.imagepipeline.request.a_2 request : perfData.candidateRequests) {
                urls.add("\"" + request.b.toString() + "\"");
            }
            metrics.imageInfo.urls = urls.toArray(new String[0]);
        }
        metrics.imageInfo.complete = true;
        metrics.imageInfo.requestWidth = perfData.layoutWidth;
        metrics.imageInfo.requestHeight = perfData.layoutHeight;
        // A layout width or height of 0 or less falls back to the controller info's f or g, each
        // side separately.
        if (perfData.layoutWidth <= 0 && perfData.controllerInfo != null) {
            metrics.imageInfo.requestWidth = perfData.controllerInfo.f;
        }
        if (perfData.layoutHeight <= 0 && perfData.controllerInfo != null) {
            metrics.imageInfo.requestHeight = perfData.controllerInfo.g;
        }
        if (imageState == 3) {
            metrics.timing.elapsedMs = perfData.finalTimeMs - perfData.submitTimeMs;
        } else if (imageState == 4) {
            long loadTime = -1;
            RequestHostInfo.TimingInfo timing = metrics.timing;
            // For state 4 the load time depends on the case. It is measured up to now when the
            // status label matches status 3. For origins other than 5 and 6 it is the request span
            // when both ends are set, and stays -1 when they are not. For origins 5 and 6 it is 0.
            if (timing.status.equals(MetricsLabels.describeStatus(3))) {
                loadTime = AwakeTimeSinceBootClock.get().now() - perfData.submitTimeMs;
            } else if (perfData.imageOrigin != 5 && perfData.imageOrigin != 6) {
                if (perfData.requestEndTimeMs != -1 && perfData.requestStartTimeMs != -1) {
                    loadTime = perfData.requestEndTimeMs - perfData.requestStartTimeMs;
                }
            } else {
                loadTime = 0;
            }
            timing.loadTimeMs = loadTime;
        }
        metrics.networkInfo.fetchStatus = perfData.networkFetchStatus;
        // A fetch status of -1 or less is labelled with download result 3 and leaves the duration
        // untouched; otherwise the download span is recorded, or -1 when either end is missing.
        if (metrics.networkInfo.fetchStatus <= -1) {
            metrics.networkInfo.state = MetricsLabels.describeDownloadResult(3);
        } else {
            metrics.networkInfo.durationMs = perfData.downloadStartTimeMs != -1 && perfData.downloadEndTimeMs != -1 ? (perfData.downloadEndTimeMs - perfData.downloadStartTimeMs) : -1;
            List<ImageHttpStatistics> list = perfData.httpStatistics;
            if (list == null) {
                LogFacade.error("DisplayMetricsCollector", "Image download started, but no network info could be reached!!!");
            } else {
                ImageMetricsUtils.fillNetworkInfo(list, metrics);
                // Except for origin 2, a state labelled as download result 0 after filling is
                // relabelled as result 3.
                if (perfData.imageOrigin != 2 && metrics.networkInfo.state.equals(MetricsLabels.describeDownloadResult(0))) {
                    metrics.networkInfo.state = MetricsLabels.describeDownloadResult(3);
                }
            }
        }
        int result = perfData.decodeResult;
        // A missing decode start forces result 3 with 0 ms. Otherwise an unset result of -1
        // becomes 1 when the status label is status 4. The final result also feeds getSourceName
        // below.
        if (perfData.decodeStartTimeMs == -1) {
            result = 3;
            metrics.decodeInfo.durationMs = 0;
            metrics.decodeInfo.status = MetricsLabels.describeDecodeResult(3);
        } else {
            metrics.decodeInfo.durationMs = perfData.decodeEndTimeMs != -1 && perfData.decodeStartTimeMs != -1 ? (perfData.decodeEndTimeMs - perfData.decodeStartTimeMs) : -1;
            if (result == -1 && metrics.timing.status.equals(MetricsLabels.describeStatus(4))) {
                result = 1;
            }
            metrics.decodeInfo.status = MetricsLabels.describeDecodeResult(result);
        }
        // Size is 0 only for origins 5 or 6 whose size is -1; any other origin records the size as
        // it is, even -1.
        if (perfData.imageOrigin != 5 && perfData.imageOrigin != 6 || perfData.getImageSize() != -1) {
            metrics.sizeInfo.bytes = perfData.getImageSize();
        } else {
            metrics.sizeInfo.bytes = 0L;
        }
        metrics.timing.sourceName = ImageMetricsUtils.getSourceName(perfData.imageOrigin, result, metrics.timing.status, metrics.networkInfo.state);
        if (c instanceof ImageOptions) {
            ImageMetricsUtils.fillRequestInfo((ImageOptions) c, metrics);
        }
        ImageMetricsUtils.fillMemoryInfo(metrics);
        if (perfData.controllerInfo != null) {
            WeakReference<? extends View> viewRef = perfData.controllerInfo.j;
            if (viewRef != null) {
                // 图片尺寸与请求尺寸之比均达到配置阈值时，记录视图层级
                ImageConfig imageConfig = ImageManager.config;
                float threshold = -1.0F;
                boolean shouldCollect = false;
                // The view tree is captured only when a threshold above -1 is configured, both
                // request sides are positive, and both image-to-request ratios reach the
                // threshold. With threshold 2 and a 100×100 request, a 250×200 image gives 2.5 and
                // 2.0 and qualifies.
                if (imageConfig != null && imageConfig.backtraceRatioThreshold > -1.0F) {
                    threshold = imageConfig.backtraceRatioThreshold;
                    int requestWidth = metrics.imageInfo.requestWidth;
                    int requestHeight = metrics.imageInfo.requestHeight;
                    if (requestWidth > 0 && requestHeight > 0
                            && metrics.detail.imageWidth * 1.0F / requestWidth >= threshold
                            && metrics.detail.imageHeight * 1.0F / requestHeight >= threshold) {
                        shouldCollect = true;
                    }
                }
                if (shouldCollect) {
                    View view = viewRef.get();
                    k_2 backtraces;
                    // A view that has already been collected sets backtraces to null, replacing
                    // any earlier value.
                    if (view == null) {
                        backtraces = null;
                    } else {
                        com.google.gson.f_2 viewArray = new com.google.gson.f_2();
                        viewArray.b.add(MetricsLabels.describeView(view, 1));
                        ViewParent parent = view.getParent();
                        int depth = 1;
                        // The view itself is depth 1 and each View ancestor adds one; the walk
                        // stops at the first parent that is not a View.
                        for (; parent instanceof View; parent = parent.getParent()) {
                            depth++;
                            viewArray.b.add(MetricsLabels.describeView((View) parent, depth));
                        }
                        backtraces = new k_2();
                        backtraces.a.put("mBacktraces", viewArray);
                    }
                    metrics.backtraces = backtraces;
                }
            }
        }
        // These request details go into the payload only in debug or verbose mode; the timeouts
        // fall back to 3000 and 5000 when there is no config.
        if (ImageManager.isDebugMode() || ImageManager.isVerboseMode()) {
            if (perfData.controllerId != null) {
                metrics.payload.v("controller_id", perfData.controllerId);
            }
            if (perfData.requestId != null) {
                metrics.payload.v("request_id", perfData.requestId);
            }
            if (perfData.requestStartTimeMs != 0) {
                metrics.payload.t("image_request_start_time", perfData.requestStartTimeMs);
            }
            if (perfData.specifiedRequest != null) {
                if (perfData.specifiedRequest.h != null) {
                    metrics.payload.v("resize", perfData.specifiedRequest.h.a + "x" + perfData.specifiedRequest.h.b);
                }
                if (perfData.specifiedRequest.g != null && perfData.specifiedRequest.g.b != 0) {
                    metrics.payload.t("max_decode_dimenstion", perfData.specifiedRequest.g.b);
                }
                // Any exception while checking the CDN flag is logged at info level, and the cache
                // key is still added.
                try {
                    if ((perfData.specifiedRequest instanceof CdnImageRequest) && ((CdnImageRequest) perfData.specifiedRequest).isCdnResize) {
                        metrics.payload.s("is_cdn_resize", Boolean.TRUE);
                    } else {
                        metrics.payload.s("is_cdn_resize", Boolean.FALSE);
                    }
                } catch (Exception e) {
                    LogFacade.info("DisplayMetricsCollector", "cannot recoginize whether it is resized by cdn");
                }
                metrics.payload.v("cache_key", ImageMetricsUtils.getCacheKey(perfData.specifiedRequest, perfData.callerContext, metrics));
            }
            if (perfData.controllerInfo != null) {
                metrics.payload.v("scale_type", perfData.controllerInfo.h.toString());
            }
            metrics.payload.t("connect_timeout", ImageManager.config == null ? 3000 : ImageManager.config.connectTimeoutMs);
            metrics.payload.t("read_timeout", ImageManager.config == null ? 5000 : ImageManager.config.readTimeoutMs);
            metrics.payload.t("max_retry_count", ImageManager.getMaxRetryCount());
        }
        String reportContent = metrics.toString();
        // State 3 was sampled earlier, so it is always reported. Other states are always logged
        // and are reported only when sampling allows.
        if (imageState == 3) {
            reporter.report(reportContent);
        } else {
            LogFacade.info("DisplayMetricsCollector", reportContent);
            if (SampleRateUtils.shouldReport(metrics.imageInfo.scaleRatio)) {
                reporter.report(reportContent);
            }
            String str = metrics.timing.hint;
        }
    }

    @Override
    public void onImageLoadStatusUpdated(ImageLoadPerfData perfData, int state) {
        switch (state) {
            // States 0 to 2 are ignored, 6 is handled as 3, and any value outside 0 to 6 is logged
            // as unexpected.
            case 0:
            case 1:
            case 2:
                break;
            case 3:
            case 6:
                collectMetrics(perfData, 3);
                break;
            case 4:
                collectMetrics(perfData, 4);
                break;
            case 5: {
                collectMetrics(perfData, 5);
                break;
            }
            default: {
                LogFacade.error("DisplayMetricsCollector", "Unexpected status : " + state + " occurred in method onImageLoadStatusUpdated.");
            }
        }
    }

    @Override
    public void onImageVisibilityUpdated(ImageLoadPerfData perfData, int visibility) {
    }
}
