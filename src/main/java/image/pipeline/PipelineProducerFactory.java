/*
 * Supplies the pipeline setup with a producer factory. createProducer stores the decoded-image and
 * encoded-byte memory caches it receives in two public fields, then builds a ProducerSet from the
 * other arguments. Each call overwrites both fields, so they always refer to the caches from the
 * most recent call.
 */
package image.pipeline;

import android.content.Context;

import bitmaps.BitmapCreator;

import cachekey.CacheKey;

import com.facebook.common.memory.PooledByteBuffer;

import core.BaseProducerFactory;
import core.ExecutorProvider;
import core.PipelineSetup;
import core.ReferenceFactory;

import decode.BitmapDecoder;
import decode.DecodeConfig;

import diskcache.BufferedCache;
import diskcache.KeyFactory;

import images.DecodedImage;

import memory.BytePool;
import memory.ByteStreams;
import memory.PooledBufferFactory;

public class PipelineProducerFactory implements PipelineSetup.ProducerFactoryCreator {
    /**
     * Set by createProducer; both are null until it has run.
     */
    public com.facebook.imagepipeline.cache.h_2<CacheKey, DecodedImage> decodedCache;
    public com.facebook.imagepipeline.cache.h_2<CacheKey, PooledByteBuffer> encodedCache;

    /**
     * Arguments reach ProducerSet by position, not by name: prefetchEnabled lands in isPrefetch,
     * isPartialImageCachingEnabled in encodedMemoryCache, downsampleEnabled in useDependencyGraph,
     * smallImageBufferPool in largeBufferPool, webpThreadLimit in
     * platformBitmapFactorySdkExtensionLevel2, and platformBitmapFactorySdkExtensionLevel in
     * producerScalingPolicySelector. Reordering either parameter list silently changes behaviour.
     */
    @Override
    public BaseProducerFactory createProducer(Context context, BytePool imagePipelineSetupConfig, BitmapDecoder platformBitmapFactory, DecodeConfig platformDecoder, boolean prefetchEnabled, boolean isPartialImageCachingEnabled, boolean downsampleEnabled, ExecutorProvider executorSupplier, PooledBufferFactory poolFactory, ByteStreams cacheKeyFactory, com.facebook.imagepipeline.cache.h_2<CacheKey, DecodedImage> bitmapCountingMemoryCache, com.facebook.imagepipeline.cache.h_2<CacheKey, PooledByteBuffer> encodedMemoryCache, BufferedCache defaultBufferPool, BufferedCache smallImageBufferPool, KeyFactory poolParams, BitmapCreator closeableReferenceFactory, int decodeMaxDimension, int webpThreadLimit, boolean downsampleEncodedOnly, int platformBitmapFactorySdkExtensionLevel, ReferenceFactory producerSequenceFactory, boolean requiresExtraMap, int extraResiliencyLevel) {
        // Both caches are stored before the producer set is built, so they are already set when
        // the constructor runs.
        this.decodedCache = bitmapCountingMemoryCache;
        this.encodedCache = encodedMemoryCache;
        return new ProducerSet(context, imagePipelineSetupConfig, platformBitmapFactory, platformDecoder, prefetchEnabled, isPartialImageCachingEnabled, downsampleEnabled, executorSupplier, poolFactory, bitmapCountingMemoryCache, encodedMemoryCache, defaultBufferPool, smallImageBufferPool, poolParams, closeableReferenceFactory, decodeMaxDimension, webpThreadLimit, downsampleEncodedOnly, platformBitmapFactorySdkExtensionLevel, producerSequenceFactory, requiresExtraMap, extraResiliencyLevel);
    }
}
