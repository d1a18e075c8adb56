/*
 * Holds the size limits and per-bucket counts for one memory pool, and checks at construction that
 * the minimum is non-negative and not above the maximum.
 */
package app.memorypool;

import android.util.SparseIntArray;

import fenvelio.EngineTypeChecker;

public class BucketConfig {

    public final SparseIntArray bucketSizes;

    public final int maxBucketCount;

    public final int maxSize;

    public final int minSize;

    public BucketConfig(int minSize, int maxSize, SparseIntArray bucketSizes) {
        // Defaults maxBucketCount to -1.
        this(minSize, maxSize, bucketSizes, 0, Integer.MAX_VALUE, -1);
    }

    public BucketConfig(
            int minSize,
            int maxSize,
            SparseIntArray bucketSizes,
            int i3,
            int i4,
            int maxBucketCount) {
        // Example: sizes (0, 0) pass the check, while (-1, 10) and (5, 4) fail it.
        boolean z = false;
        if (minSize >= 0 && maxSize >= minSize) {
            z = true;
        }
        EngineTypeChecker.check(z);
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.bucketSizes = bucketSizes;
        this.maxBucketCount = maxBucketCount;
    }
}
