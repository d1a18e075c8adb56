/*
 * Builds a fixed set of pool parameters: a bitmap pool, a general byte pool sized from the VM heap
 * limit and a small pool. The trimmer and factory come from the Builder or, when it leaves them
 * null, from defaults. Each BucketConfig gets its own bucket map, and every limit is computed
 * once, here in the constructor.
 */
package app.memorypool;

import android.util.SparseIntArray;

import registry.ModuleArgs;
import registry.RequestHostInfo;
import tracing.Tracing;

public class PoolConfig {

    public final PoolTrimmer poolTrimmer;

    public final BucketConfig bitmapPoolParams;

    public final BucketConfig generalPoolParams;

    public final BucketConfig smallPoolParams;

    public final PoolTrimmer secondaryPoolTrimmer;

    public final RequestHostInfo poolFactory;

    public final int maxPoolSizeBytes;

    public final BucketConfig executorSupplier;

    public final PoolTrimmer tertiaryPoolTrimmer;

    public final String poolName; // "legacy"

    public static class Builder {
        public PoolTrimmer trimmer;
        public RequestHostInfo poolFactory;

        public PoolConfig build() {
            return new PoolConfig(this);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public PoolConfig(Builder builder) {
        Tracing.mark();
        this.executorSupplier = ExperimentHelper.get();
        // A null builder trimmer falls back to the shared lazy PoolSingleton, whose trim callbacks
        // do nothing.
        this.poolTrimmer = builder.trimmer == null ? PoolSingleton.getInstance() : builder.trimmer;
        // Local byte cap for the bitmap pool: four MiB per bucket limit, so a limit of 3 gives
        // 12582912. It is separate from the maxPoolSizeBytes field.
        int maxPoolSizeBytes = ResourceLoadInfo.defaultBucketLimit * 4194304;
        SparseIntArray bitmapPoolBucketSizes = new SparseIntArray();
        // [131072, 262144, 524288, 1048576, 2097152, 4194304]
        for (int i = 131072; i <= 4194304; i *= 2) {
            bitmapPoolBucketSizes.put(i, ResourceLoadInfo.defaultBucketLimit);
        }
        // The minimum here is 4194304, so BucketConfig's check needs the cap to reach at least
        // that, which means a bucket limit of 1 or more.
        this.bitmapPoolParams = new BucketConfig(
                4194304,
                maxPoolSizeBytes,
                bitmapPoolBucketSizes,
                131072,
                4194304,
                ResourceLoadInfo.defaultBucketLimit);
        this.poolFactory = builder.poolFactory == null ? ModuleArgs.createDefault() : builder.poolFactory;
        SparseIntArray generalPoolBucketSizes = new SparseIntArray();
        generalPoolBucketSizes.put(1024, 5);
        generalPoolBucketSizes.put(2048, 5);
        generalPoolBucketSizes.put(4096, 5);
        generalPoolBucketSizes.put(8192, 5);
        generalPoolBucketSizes.put(16384, 5);
        generalPoolBucketSizes.put(32768, 5);
        generalPoolBucketSizes.put(65536, 5);
        generalPoolBucketSizes.put(131072, 5);
        generalPoolBucketSizes.put(262144, 2);
        generalPoolBucketSizes.put(524288, 2);
        generalPoolBucketSizes.put(1048576, 2);
        // maxMemory returns a long, so it is clamped to Integer.MAX_VALUE before the int cast.
        int min = (int) Math.min(Runtime.getRuntime().maxMemory(), 2147483647L);
        // A heap under 16 MiB gives 3 MiB, under 32 MiB gives 6 MiB, and anything larger gives 12
        // MiB; a 256 MiB heap gives 12582912.
        int i3 = min < 16777216 ? 3145728 : min < 33554432 ? 6291456 : 12582912;
        int min2 = (int) Math.min(Runtime.getRuntime().maxMemory(), 2147483647L);
        // Uses half of the heap below 16 MiB and three quarters otherwise, so 268435456 becomes
        // 201326592.
        int i5 = min2 < 16777216 ? min2 / 2 : (min2 / 4) * 3;
        this.generalPoolParams = new BucketConfig(i3, i5, generalPoolBucketSizes);
        this.secondaryPoolTrimmer = PoolSingleton.getInstance();
        SparseIntArray smallPoolParamsBucketSizes = new SparseIntArray();
        smallPoolParamsBucketSizes.put(16384, 5);
        // 81920 equals five 16384-byte buffers, which is the full count of the single bucket.
        this.smallPoolParams = new BucketConfig(81920, 1048576, smallPoolParamsBucketSizes);
        this.tertiaryPoolTrimmer = PoolSingleton.getInstance();
        this.poolName = "legacy";
        this.maxPoolSizeBytes = 4194304;
        Tracing.mark();
    }
}
