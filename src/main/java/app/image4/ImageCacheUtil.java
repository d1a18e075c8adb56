/*
 * Maps an image URL to the file that Fresco holds for it in its disk caches. The cache key is the
 * URL string, unless the URL carries "_property_key_" followed by JSON with a non-empty
 * "cacheKey", which then replaces it. The main file cache is searched first and then the
 * small-image cache. Null comes back for an empty URL or when neither cache holds the key.
 * FileCacheListener is the callback contract that CachedFileSubscriber drives.
 */
package app.image4;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import com.facebook.binaryresource.FileBinaryResource;

import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.request.ImageRequest;

import com.facebook.cache.common.SimpleCacheKey;

public class ImageCacheUtil {

    public interface FileCacheListener {
        void onSuccess(String path);
        void onFail();
        void onProgress(float progress);
    }

    public static File getCachedFile(String url) {
        File file = null;

        if (!TextUtils.isEmpty(url)) {
            ImageRequest request = null;
            if (url != null && url.length() != 0) {
                request = ImageRequest.fromUri(Uri.parse(url));
            }

            // The outer empty check guarantees that request was built here, so it is non-null.
            String key = request.getSourceUri().toString();
            String[] extraInfo = key.split("_property_key_");
            if (extraInfo.length != 1) {
                String jsonString = extraInfo[1];
                String ck = null;
                // Malformed JSON or a missing "cacheKey" throws, leaving ck null so the URL key is
                // kept.
                try {
                    JSONObject extraProperty = new JSONObject(jsonString);
                    ck = extraProperty.getString("cacheKey");
                } catch (JSONException e) {
                }
                if (!TextUtils.isEmpty(ck)) {
                    key = ck;
                }
            }
            FileBinaryResource ret = null;

            SimpleCacheKey finalCacheKey = new SimpleCacheKey(key);

            Fresco.getImagePipelineFactory();
            // hasKey is checked before getResource, and the small-image cache is consulted only on
            // a miss in the main cache.
            if (ImagePipelineFactory.getInstance().getMainFileCache().hasKey(finalCacheKey)) {
                Fresco.getImagePipelineFactory();
                ret = (FileBinaryResource) ImagePipelineFactory.getInstance().getMainFileCache().getResource(finalCacheKey);
            } else {
                Fresco.getImagePipelineFactory();
                if (ImagePipelineFactory.getInstance().getSmallImageFileCache().hasKey(finalCacheKey)) {
                    Fresco.getImagePipelineFactory();
                    ret = (FileBinaryResource) ImagePipelineFactory.getInstance().getSmallImageFileCache().getResource(finalCacheKey);
                }
            }
            // ret is still null when neither cache has the key, and file then stays null.
            if (ret != null) {
                if (ret.getFile() != null) {
                    file = ret.getFile();
                }
            }
        }

        return file;
    }
}
