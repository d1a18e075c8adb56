package image.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;

import com.facebook.cache.common.CacheKey;

import com.facebook.common.memory.PooledByteBuffer;

import com.facebook.imagepipeline.core.ProducerFactory;
import com.facebook.imagepipeline.core.ExecutorSupplier;
import com.facebook.imagepipeline.core.ImagePipelineExperiments;
import com.facebook.imagepipeline.core.CloseableReferenceFactory;

import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.decoder.ProgressiveJpegConfig;

import com.facebook.imagepipeline.cache.BufferedDiskCache;
import com.facebook.imagepipeline.cache.CacheKeyFactory;

import com.facebook.imagepipeline.image.CloseableImage;

import com.facebook.common.memory.ByteArrayPool;
import com.facebook.common.memory.PooledByteStreams;
import com.facebook.common.memory.PooledByteBufferFactory;

/**
 * Keeps the two memory caches it receives, so they can still be reached after the producer set is
 * built.
 */
public class PipelineProducerFactory implements ImagePipelineExperiments.ProducerFactoryMethod {
    public com.facebook.imagepipeline.cache.MemoryCache<CacheKey, CloseableImage> decodedCache;
    public com.facebook.imagepipeline.cache.MemoryCache<CacheKey, PooledByteBuffer> encodedCache;

    @Override
    public ProducerFactory createProducerFactory(Context context, ByteArrayPool imagePipelineSetupConfig, ImageDecoder platformBitmapFactory, ProgressiveJpegConfig platformDecoder, boolean prefetchEnabled, boolean isPartialImageCachingEnabled, boolean downsampleEnabled, ExecutorSupplier executorSupplier, PooledByteBufferFactory poolFactory, PooledByteStreams cacheKeyFactory, com.facebook.imagepipeline.cache.MemoryCache<CacheKey, CloseableImage> bitmapCountingMemoryCache, com.facebook.imagepipeline.cache.MemoryCache<CacheKey, PooledByteBuffer> encodedMemoryCache, BufferedDiskCache defaultBufferPool, BufferedDiskCache smallImageBufferPool, CacheKeyFactory poolParams, PlatformBitmapFactory closeableReferenceFactory, int decodeMaxDimension, int webpThreadLimit, boolean downsampleEncodedOnly, int platformBitmapFactorySdkExtensionLevel, CloseableReferenceFactory producerSequenceFactory, boolean requiresExtraMap, int extraResiliencyLevel) {
        this.decodedCache = bitmapCountingMemoryCache;
        this.encodedCache = encodedMemoryCache;
        // Arguments are matched by position, and the names differ between the two signatures.
        // cacheKeyFactory is not forwarded, so every later argument sits one slot earlier in
        // ProducerSet's constructor. This call passes 22 arguments out of the 23 received.
        return new ProducerSet(context, imagePipelineSetupConfig, platformBitmapFactory, platformDecoder, prefetchEnabled, isPartialImageCachingEnabled, downsampleEnabled, executorSupplier, poolFactory, bitmapCountingMemoryCache, encodedMemoryCache, defaultBufferPool, smallImageBufferPool, poolParams, closeableReferenceFactory, decodeMaxDimension, webpThreadLimit, downsampleEncodedOnly, platformBitmapFactorySdkExtensionLevel, producerSequenceFactory, requiresExtraMap, extraResiliencyLevel);
    }
}
