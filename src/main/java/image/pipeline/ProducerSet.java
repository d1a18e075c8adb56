/*
 * Producer factory that customises three pipeline stages on top of BaseProducerFactory. Decoding
 * goes through ProgressUpdateProducer and network fetching through NetworkFetchProducer. Local
 * video thumbnails use an app-supplied factory when one is configured. The constructor forwards
 * every argument to the base class and keeps some of them in fields, which the create methods
 * later pass on.
 */
package image.pipeline;

import android.content.Context;

import bitmaps.BitmapCreator;

import cachekey.CacheKey;

import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.LocalVideoThumbnailProducer;
import com.facebook.imagepipeline.producers.i0;
import com.facebook.imagepipeline.producers.j;
import com.facebook.imagepipeline.producers.r0_2;
import com.velbeno.image.ImageManager;
import com.velbeno.image.ImageManagerConfig;

import core.BaseProducerFactory;
import core.ExecutorProvider;
import core.ReferenceFactory;

import decode.BitmapDecoder;
import decode.DecodeConfig;

import diskcache.BufferedCache;
import diskcache.KeyFactory;

import functions.Providers;

import images.DecodedImage;

import memory.BytePool;
import memory.PooledBufferFactory;

public class ProducerSet extends BaseProducerFactory {
    public final BytePool byteArrayPool;
    public final ExecutorProvider executorSupplier;
    public final PooledBufferFactory pooledByteBufferFactory;
    public final BitmapDecoder platformBitmapFactory;
    public final DecodeConfig mDecoder;
    /**
     * Holds the useDependencyGraph argument, not the encodedMemoryCache one; see the constructor
     * assignments.
     */
    public final boolean mEncodedMemoryCache;
    public final boolean mIsPrefetch;
    /**
     * Holds the encodedMemoryCache argument.
     */
    public final boolean mUseImmutableBuffer;
    /**
     * Holds the producerScalingPolicySelector argument (the 19th), not
     * platformBitmapFactorySdkExtensionLevel2.
     */
    public final int mPlatformBitmapFactorySdkExtensionLevel;
    public final ReferenceFactory scalingPolicySelector;

    /**
     * Passes all 22 arguments to the base class unchanged, then keeps the ones the overridden
     * create methods need.
     */
    public ProducerSet(Context context, BytePool byteArrayPool2, BitmapDecoder platformBitmapFactory2, DecodeConfig platformDecoder, boolean isPrefetch, boolean encodedMemoryCache, boolean useDependencyGraph, ExecutorProvider cpuIntensiveWorkScheduler, PooledBufferFactory pooledByteBufferFactory2, com.facebook.imagepipeline.cache.h_2<CacheKey, DecodedImage> bitmapCountingCache, com.facebook.imagepipeline.cache.h_2<CacheKey, PooledByteBuffer> encodedMemoryCache2, BufferedCache defaultBufferPool, BufferedCache largeBufferPool, KeyFactory bufferPoolParams, BitmapCreator decodeCloseableReferenceFactory, int downsampleMaxSize, int platformBitmapFactorySdkExtensionLevel2, boolean downsampleEncodedOnly, int producerScalingPolicySelector, ReferenceFactory scalingPolicySelector2, boolean decodeSafeDownsampling, int nonConfigRuntimeLegLevel) {
        super(context, byteArrayPool2, platformBitmapFactory2, platformDecoder, isPrefetch, encodedMemoryCache, useDependencyGraph, cpuIntensiveWorkScheduler, pooledByteBufferFactory2, bitmapCountingCache, encodedMemoryCache2, defaultBufferPool, largeBufferPool, bufferPoolParams, decodeCloseableReferenceFactory, downsampleMaxSize, platformBitmapFactorySdkExtensionLevel2, downsampleEncodedOnly, producerScalingPolicySelector, scalingPolicySelector2, decodeSafeDownsampling, nonConfigRuntimeLegLevel);
        this.byteArrayPool = byteArrayPool2;
        this.executorSupplier = cpuIntensiveWorkScheduler;
        this.platformBitmapFactory = platformBitmapFactory2;
        this.mDecoder = platformDecoder;
        this.mIsPrefetch = isPrefetch;
        // The cross-wiring here is positional: encodedMemoryCache goes to mUseImmutableBuffer and
        // useDependencyGraph goes to mEncodedMemoryCache; the decode producer receives them in
        // that order.
        this.mUseImmutableBuffer = encodedMemoryCache;
        this.mEncodedMemoryCache = useDependencyGraph;
        this.mPlatformBitmapFactorySdkExtensionLevel = producerScalingPolicySelector;
        this.scalingPolicySelector = scalingPolicySelector2;
        this.pooledByteBufferFactory = pooledByteBufferFactory2;
    }

    /**
     * Builds a decoder that runs on the decode executor. The stored values map to
     * ProgressUpdateProducer's parameters by position: mIsPrefetch becomes useDecodeBuffers,
     * mUseImmutableBuffer becomes useImmutableBuffer, mEncodedMemoryCache becomes
     * useDependencyGraph, and the stored int becomes maxImageSize. The Runnable is null and
     * Providers.DEFAULT_FLAG supplies the resize flag.
     */
    @Override
    public j createDecodeProducer(r0_2<EncodedImage> inputProducer) {
        return new ProgressUpdateProducer(this.byteArrayPool, this.executorSupplier.decodeExecutor(), this.platformBitmapFactory, this.mDecoder, this.mIsPrefetch, this.mUseImmutableBuffer, this.mEncodedMemoryCache, inputProducer, this.mPlatformBitmapFactorySdkExtensionLevel, this.scalingPolicySelector, null, Providers.DEFAULT_FLAG);
    }

    /**
     * Uses the buffer factory and byte pool kept from construction; the raw-typed fetcher is
     * handed to NetworkFetchProducer unchanged.
     */
    @Override
    public r0_2 createNetworkFetchProducer(i0 networkFetcher) {
        return new NetworkFetchProducer(this.pooledByteBufferFactory, this.byteArrayPool, networkFetcher);
    }

    // an app-configured thumbnail producer factory takes precedence over the default producer
    @Override
    public LocalVideoThumbnailProducer createThumbnailProducer() {
        ImageManagerConfig.ThumbnailProducerFactory factory;
        ImageManagerConfig config = ImageManager.config;
        // The static ImageManager.config is read on every call, so a config set after construction
        // still takes effect; a missing config and a config without a factory both fall back to
        // the default producer.
        if (config == null || (factory = config.thumbnailProducerFactory) == null) {
            factory = null;
        }
        // Both branches use the local executor and the base class's contentResolver.
        return factory == null ? new LocalVideoThumbnailProducer(this.executorSupplier.localExecutor(), this.contentResolver) : factory.create(this.executorSupplier.localExecutor(), this.contentResolver);
    }
}
