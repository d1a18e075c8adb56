/*
 * Builds ordered arrays of image pipeline requests for photo cover thumbnails and for lists of CDN
 * URLs. createCoverThumbnailRequests derives a display size and a cache key from a QPhoto, and
 * createThumbnailRequests passes its arguments straight through; both call buildImageRequests with
 * rgb565 false. buildImageRequests puts preferred hosts first, appends the fallback URL, and turns
 * each usable candidate into one request. Every request in a returned array shares the same cache
 * key and options. The static rgb565Options object is reused by every request that decodes to
 * RGB_565.
 */
package app.thumbnail;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import app.device.DeviceInfo2;
import app.syvetia.ImageRequest;
import app.game.layout.ScreenRatio;
import requests.RequestBuilderHolder;
import app.util7.DrawableConverter;
import app.util7.StringCounter;

import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.QPhoto;
import com.velbeno.image.ImageManager;
import com.velbeno.utility.TextUtils;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class ThumbnailRequestFactory {

    /**
     * Built once in the static block and shared by all requests; RGB_565 uses 2 bytes per pixel
     * instead of the 4 of ARGB_8888.
     */
    public static final ImageDecodeOptions rgb565Options;

    static {
        ImageDecodeOptionsBuilder builder = new ImageDecodeOptionsBuilder<>();
        builder.setBitmapConfig(Bitmap.Config.RGB_565);
        rgb565Options = new ImageDecodeOptions(builder);
    }

    public static ImageRequest[] createCoverThumbnailRequests(
            QPhoto qPhoto, ScreenRatio screenRatio) {
        // Width depends only on the photo width, while height uses both dimensions so the screen
        // ratio can keep the aspect.
        int width = screenRatio.getWidth(DeviceInfo2.getApplication(), qPhoto.getWidth());
        int height = screenRatio.getHeight(DeviceInfo2.getApplication(), qPhoto.getWidth(), qPhoto.getHeight());
        String coverThumbnailUrl = qPhoto.getCoverThumbnailUrl();
        // Default key is "photo_thumb_" plus the photo id, e.g. "photo_thumb_123", or the live
        // stream id joined with the cover URL for live streams; it only survives when the cover
        // URL is empty.
        StringBuilder keyBuilder = new StringBuilder("photo_thumb_");
        keyBuilder.append(qPhoto.isLiveStream() ? qPhoto.getLiveStreamId() + qPhoto.getCoverThumbnailUrl() : qPhoto.getPhotoId());
        String cacheKey = keyBuilder.toString();
        if (!TextUtils.isEmpty(coverThumbnailUrl)) {
            Uri uri = Uri.parse(coverThumbnailUrl);
            String coverThumbnailUrl2;
            try {
                // Drop the query part of the URL for the cache key.
                coverThumbnailUrl2 = new URI(uri.getScheme(), uri.getAuthority(), uri.getPath(), (String) null, uri.getFragment()).toString();
            } catch (URISyntaxException e) {
                coverThumbnailUrl2 = coverThumbnailUrl;
            }
            if (!TextUtils.isEmpty(coverThumbnailUrl2)) {
                cacheKey = coverThumbnailUrl2;
            } else {
                cacheKey = coverThumbnailUrl;
            }
        }
        qPhoto.getPhotoId();
        // No priority, cache choice, special size or postprocessor is applied; the only option is
        // the resize to the computed screen size.
        return buildImageRequests(qPhoto.getCoverThumbnailUrls(), qPhoto.getCoverThumbnailUrl(), cacheKey, null, null, 0, width, height, null, false);
    }


    public static ImageRequest[] createThumbnailRequests(
            CDNUrl[] urls,
            String fallbackUrl,
            String cacheKey,
            Priority options,
            com.facebook.imagepipeline.request.ImageRequest.CacheChoice options2,
            int specialSize,
            int resizeWidth,
            int resizeHeight,
            BasePostprocessor postprocessor) {
        // Same as buildImageRequests with RGB_565 not requested, though the ImageManager flag can
        // still turn it on.
        return buildImageRequests(urls, fallbackUrl, cacheKey, options, options2, specialSize, resizeWidth, resizeHeight, postprocessor, false);
    }

    /**
     * Returns requests in the order they should be tried, possibly an empty array when no
     * candidate is non-empty and parseable.
     */
    public static ImageRequest[] buildImageRequests(CDNUrl[] urls, String fallbackUrl, String cacheKey, Priority options, com.facebook.imagepipeline.request.ImageRequest.CacheChoice options2, int specialSize, int resizeWidth, int resizeHeight, BasePostprocessor postprocessor, boolean rgb565) {
        boolean hostValid;
        if (urls != null && urls.length > 0) {
            // URLs whose host passes the check come first, the rest keep their order behind them.
            List<CDNUrl> preferredUrls = new ArrayList<>(urls.length);
            List<CDNUrl> otherUrls = new ArrayList<>(urls.length);
            // Entries whose URL is null are dropped entirely. An exception while checking the host
            // a second time also drops the entry from both lists.
            for (CDNUrl cdnUrl : urls) {
                if (cdnUrl.getUrl() != null) {
                    String url = cdnUrl.getUrl();
                    if (url != null) {
                        try {
                            String host = Uri.parse(url).getHost();
                            int hostEmpty = 0;
                            if (host == null || host.length() == 0) {
                                hostEmpty = 1;
                            }
                            // XOR with 1 flips the 0/1 flag, so hostValid is true exactly when the
                            // parsed host is non-empty.
                            hostValid = (hostEmpty ^ 1) != 0;
                        } catch (Throwable e) {
                            hostValid = false;
                        }
                    } else {
                        hostValid = false;
                    }

                    if (!hostValid) {
                        otherUrls.add(cdnUrl);
                    } else {
                        try {
                            String host2 = Uri.parse(cdnUrl.getUrl()).getHost();
                            if (host2 != null) {
                                // StringCounter.isLowRatio decides preference; hosts failing it
                                // still stay in the list, only later.
                                if (StringCounter.isLowRatio(host2)) {
                                    preferredUrls.add(cdnUrl);
                                } else {
                                    otherUrls.add(cdnUrl);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
            preferredUrls.addAll(otherUrls);
            urls = preferredUrls.toArray(new CDNUrl[0]);
        }

        // The fallback URL is tried last.
        String[] candidateUrls = new String[(urls == null ? 1 : urls.length + 1)];
        candidateUrls[candidateUrls.length - 1] = fallbackUrl;
        for (int i = 0; urls != null && i < urls.length; i++) {
            // A positive specialSize asks each CDN entry for its sized variant instead of the
            // plain URL.
            candidateUrls[i] = specialSize > 0 ? urls[i].getSpecialSizeUrl(specialSize) : urls[i].getUrl();
        }
        int flags = DrawableConverter.DEFAULT_FLAGS;
        // A request for RGB_565 holds only if a remote switch allows it: on Android N or older
        // with ENABLE_RGB_565, or with a max heap of at most 256 MiB and FORCE_ENABLE_RGB_565.
        // maxMemory() >> 20 turns bytes into MiB, e.g. 268435456 >> 20 = 256 qualifies.
        if (rgb565) {
            boolean enableRgb565 = Build.VERSION.SDK_INT <= Build.VERSION_CODES.N && SwitchManager.INSTANCE.getBoolean("ENABLE_RGB_565", false);
            boolean forceRgb565 = Runtime.getRuntime().maxMemory() >> 20 <= 256 && SwitchManager.INSTANCE.getBoolean("FORCE_ENABLE_RGB_565", false);
            rgb565 = enableRgb565 || forceRgb565;
        }
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < candidateUrls.length; i++) {
            String candidateUrl = candidateUrls[i];
            // Empty candidates produce no request, so the result can be shorter than
            // candidateUrls.
            if (!TextUtils.isEmpty(candidateUrl)) {

                RequestBuilderHolder holder = null;
                // A candidate that fails to parse or build is skipped without error.
                try {
                    Uri uri = Uri.parse(candidateUrl);
                    // A fragment naming a non-empty local file takes the place of the remote URL.
                    String fragment = uri.getFragment();
                    if (!TextUtils.isEmpty(fragment)) {
                        File file = new File(fragment);
                        // File.length() is 0 for a missing file, so a fragment naming no existing
                        // file leaves the remote URI in place.
                        if (file.length() > 0) {
                            uri = Uri.fromFile(file);
                        }
                    }
                    RequestBuilderHolder newHolder = new RequestBuilderHolder();
                    newHolder.builder = ImageRequestBuilder.newBuilderWithSource(uri);
                    holder = newHolder;
                } catch (Exception e) {
                }
                if (holder != null) {
                    if (options != null) {
                        holder.builder.setRequestPriority(options);
                    }
                    if (options2 != null) {
                        holder.builder.setCacheChoice(options2);
                    }
                    if (resizeWidth > 0 && resizeHeight > 0) {
                        // Resize applies only when both sides are positive; 2048 is passed as the
                        // maximum bitmap size.
                        ResizeOptions resize = new ResizeOptions(resizeWidth, resizeHeight, 2048.0f);
                        holder.builder.setResizeOptions(resize);
                    }
                    // The global ImageManager setting forces RGB_565 decoding even when rgb565
                    // ended up false.
                    if (ImageManager.isRgb565Enabled() || rgb565) {
                        holder.builder.setImageDecodeOptions(rgb565Options);
                    }
                    // Set unconditionally, so a null postprocessor clears any on the builder.
                    holder.builder.setPostprocessor(postprocessor);
                    arrayList.add(new ImageRequest(holder.builder, cacheKey));
                }
            }
        }
        return (ImageRequest[]) arrayList.toArray(new ImageRequest[arrayList.size()]);
    }
}
