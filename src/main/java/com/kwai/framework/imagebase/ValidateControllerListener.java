/*
 * Clears Fresco's cached data for an image when its load fails with an IllegalArgumentException,
 * so a later load does not reuse the same entries. The listener is built from a cache key, a
 * single request or an array of requests. A single request is wrapped in a one-element array, and
 * a null request leaves the array null. On failure it evicts the first request by its source URI
 * and its encoded key, and removes any given key from the main file, buffered disk and small-image
 * caches.
 */
package com.kwai.framework.imagebase;

import com.facebook.cache.common.CacheKey;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import app.syvetia.ImageRequest;

public class ValidateControllerListener extends BaseControllerListener<ImageInfo> {
    private ImageRequest[] mRequests;
    private CacheKey mCacheKey;

    public ValidateControllerListener(CacheKey cacheKey) {
        mCacheKey = cacheKey;
    }

    public ValidateControllerListener(ImageRequest request) {
        mRequests = request == null ? null : new ImageRequest[] { request };
    }

    public ValidateControllerListener(ImageRequest[] requests) {
        mRequests = requests;
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        super.onFailure(id, throwable);
        // Only IllegalArgumentException failures lead to eviction; any other failure only reaches
        // the base listener.
        if (throwable == null || !(throwable instanceof IllegalArgumentException)) {
            return;
        }
        // Only the first app ImageRequest in the array is evicted, because the loop breaks after
        // handling it; other request types are skipped.
        if (mRequests != null && mRequests.length > 0) {
            for (ImageRequest request : mRequests) {
                // For elements of an ImageRequest array this test is false only for null, so null
                // entries are skipped.
                if (request instanceof ImageRequest) {
                    // The encoded key is built with a null caller context and is then used for the
                    // three disk-side caches below.
                    CacheKey cacheKey = Fresco.getImagePipeline().getCacheKeyFactory().getEncodedCacheKey(request, null);
                    Fresco.getImagePipeline().evictFromCache(request.getSourceUri());
                    Fresco.getImagePipelineFactory().getMainFileCache().remove(cacheKey);
                    Fresco.getImagePipelineFactory().getMainBufferedDiskCache().remove(cacheKey);
                    Fresco.getImagePipelineFactory().getSmallImageFileCache().remove(cacheKey);
                    break;
                }
            }
        }
        // Each constructor sets only one of the two fields, so at most one of the two eviction
        // blocks can act.
        if (mCacheKey != null) {
            Fresco.getImagePipelineFactory().getMainFileCache().remove(mCacheKey);
            Fresco.getImagePipelineFactory().getMainBufferedDiskCache().remove(mCacheKey);
            Fresco.getImagePipelineFactory().getSmallImageFileCache().remove(mCacheKey);
        }
    }
}
