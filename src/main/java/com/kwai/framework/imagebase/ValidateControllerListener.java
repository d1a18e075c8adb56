package com.kwai.framework.imagebase;

import a6.e_2;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import app.syvetia.ImageRequest;

import imagerequest.AppImageRequest;

import u7.g_2;

import z5.b_2;

public class ValidateControllerListener extends BaseControllerListener<g_2> {
    private ImageRequest[] mRequests;
    private b_2 mCacheKey;

    public ValidateControllerListener(b_2 cacheKey) {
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
        // Only IllegalArgumentException failures trigger eviction; any other failure, or a null
        // throwable, leaves the caches untouched.
        if (throwable == null || !(throwable instanceof IllegalArgumentException)) {
            return;
        }
        // Only the first AppImageRequest in the array is evicted, because the loop breaks after
        // handling it; other request types are skipped.
        if (mRequests != null && mRequests.length > 0) {
            for (ImageRequest request : mRequests) {
                if (request instanceof AppImageRequest) {
                    // The cache key is derived from the request with a null caller context, so it
                    // must match the key the pipeline used when storing the image.
                    b_2 cacheKey = Fresco.getImagePipeline().getCacheKeyFactory().d(request, null);
                    Fresco.getImagePipeline().evictFromCache(request.b);
                    ((e_2) Fresco.getImagePipelineFactory().n()).j(cacheKey);
                    Fresco.getImagePipelineFactory().i().i(cacheKey);
                    ((e_2) Fresco.getImagePipelineFactory().j()).j(cacheKey);
                    break;
                }
            }
        }
        // A listener built from a cache key evicts that key from the same three caches,
        // independently of any requests.
        if (mCacheKey != null) {
            ((e_2) Fresco.getImagePipelineFactory().n()).j(mCacheKey);
            Fresco.getImagePipelineFactory().i().i(mCacheKey);
            ((e_2) Fresco.getImagePipelineFactory().j()).j(mCacheKey);
        }
    }
}
