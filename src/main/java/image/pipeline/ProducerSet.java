package image.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;

import com.facebook.cache.common.CacheKey;

import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.LocalVideoThumbnailProducer;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.facebook.imagepipeline.producers.DecodeProducer;
import com.facebook.imagepipeline.producers.Producer;
import com.velbeno.image.ImageManager;
import com.velbeno.image.producer.ThumbnailProducerFactory;

import com.facebook.imagepipeline.core.ProducerFactory;
import com.facebook.imagepipeline.core.ExecutorSupplier;
import com.facebook.imagepipeline.core.CloseableReferenceFactory;

import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.decoder.ProgressiveJpegConfig;

import com.facebook.imagepipeline.cache.BufferedDiskCache;
import com.facebook.imagepipeline.cache.CacheKeyFactory;

import com.facebook.common.internal.Suppliers;

import com.facebook.imagepipeline.image.CloseableImage;

import com.facebook.common.memory.ByteArrayPool;
import com.facebook.common.memory.PooledByteBufferFactory;

/**
 * Replaces the decode, network-fetch and thumbnail producers of ProducerFactory, and passes
 * all settings through to it unchanged.
 */
public class ProducerSet extends ProducerFactory {
    public final ByteArrayPool byteArrayPool;
    public final ExecutorSupplier executorSupplier;
    public final PooledByteBufferFactory pooledByteBufferFactory;
    public final ImageDecoder platformBitmapFactory;
    public final ProgressiveJpegConfig mDecoder;
    public final boolean mEncodedMemoryCache;
    public final boolean mIsPrefetch;
    public final boolean mUseImmutableBuffer;
    public final int mPlatformBitmapFactorySdkExtensionLevel;
    public final CloseableReferenceFactory scalingPolicySelector;

    /**
     * Fields are set by position, not by name. encodedMemoryCache goes into mUseImmutableBuffer,
     * and useDependencyGraph into mEncodedMemoryCache. producerScalingPolicySelector goes into
     * mPlatformBitmapFactorySdkExtensionLevel. platformBitmapFactorySdkExtensionLevel2,
     * downsampleMaxSize and the flags after them are only passed to the superclass.
     */
    public ProducerSet(Context context, ByteArrayPool byteArrayPool2, ImageDecoder platformBitmapFactory2, ProgressiveJpegConfig platformDecoder, boolean isPrefetch, boolean encodedMemoryCache, boolean useDependencyGraph, ExecutorSupplier cpuIntensiveWorkScheduler, PooledByteBufferFactory pooledByteBufferFactory2, com.facebook.imagepipeline.cache.MemoryCache<CacheKey, CloseableImage> bitmapCountingCache, com.facebook.imagepipeline.cache.MemoryCache<CacheKey, PooledByteBuffer> encodedMemoryCache2, BufferedDiskCache defaultBufferPool, BufferedDiskCache largeBufferPool, CacheKeyFactory bufferPoolParams, PlatformBitmapFactory decodeCloseableReferenceFactory, int downsampleMaxSize, int platformBitmapFactorySdkExtensionLevel2, boolean downsampleEncodedOnly, int producerScalingPolicySelector, CloseableReferenceFactory scalingPolicySelector2, boolean decodeSafeDownsampling, int nonConfigRuntimeLegLevel) {
        super(context, byteArrayPool2, platformBitmapFactory2, platformDecoder, isPrefetch, encodedMemoryCache, useDependencyGraph, cpuIntensiveWorkScheduler, pooledByteBufferFactory2, bitmapCountingCache, encodedMemoryCache2, defaultBufferPool, largeBufferPool, bufferPoolParams, decodeCloseableReferenceFactory, downsampleMaxSize, platformBitmapFactorySdkExtensionLevel2, downsampleEncodedOnly, producerScalingPolicySelector, scalingPolicySelector2, decodeSafeDownsampling, nonConfigRuntimeLegLevel);
        this.byteArrayPool = byteArrayPool2;
        this.executorSupplier = cpuIntensiveWorkScheduler;
        this.platformBitmapFactory = platformBitmapFactory2;
        this.mDecoder = platformDecoder;
        this.mIsPrefetch = isPrefetch;
        this.mUseImmutableBuffer = encodedMemoryCache;
        this.mEncodedMemoryCache = useDependencyGraph;
        this.mPlatformBitmapFactorySdkExtensionLevel = producerScalingPolicySelector;
        this.scalingPolicySelector = scalingPolicySelector2;
        this.pooledByteBufferFactory = pooledByteBufferFactory2;
    }

    @Override
    public DecodeProducer newDecodeProducer(Producer<EncodedImage> inputProducer) {
        // Order must match ProgressUpdateProducer's constructor. mIsPrefetch lands in
        // useDecodeBuffers, mUseImmutableBuffer in useImmutableBuffer, and mEncodedMemoryCache in
        // useDependencyGraph. mPlatformBitmapFactorySdkExtensionLevel fills maxImageSize. The
        // runnable is null and shouldResize is always Suppliers.BOOLEAN_FALSE.
        return new ProgressUpdateProducer(this.byteArrayPool, this.executorSupplier.forDecode(), this.platformBitmapFactory, this.mDecoder, this.mIsPrefetch, this.mUseImmutableBuffer, this.mEncodedMemoryCache, inputProducer, this.mPlatformBitmapFactorySdkExtensionLevel, this.scalingPolicySelector, null, Suppliers.BOOLEAN_FALSE);
    }

    @Override
    public Producer newNetworkFetchProducer(NetworkFetcher networkFetcher) {
        // Network fetches go through NetworkFetchProducer, sharing this factory's pooled buffer
        // factory and byte array pool.
        return new NetworkFetchProducer(this.pooledByteBufferFactory, this.byteArrayPool, networkFetcher);
    }

    // an app-configured thumbnail producer factory takes precedence over the default producer
    @Override
    public LocalVideoThumbnailProducer newLocalVideoThumbnailProducer() {
        ThumbnailProducerFactory factory;
        // Falls back to the default producer when ImageManager.config is null or has no
        // thumbnailProducerFactory. Both paths receive the local executor and the inherited
        // mContentResolver.
        com.velbeno.image.ImageConfig config = ImageManager.config;
        if (config == null || (factory = config.thumbnailProducerFactory) == null) {
            factory = null;
        }
        return factory == null ? new LocalVideoThumbnailProducer(this.executorSupplier.forLocalStorageRead(), this.mContentResolver) : factory.createThumbnailProducer(this.executorSupplier.forLocalStorageRead(), this.mContentResolver);
    }
}
