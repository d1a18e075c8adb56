/*
 * Holds an array of TrackInfo groups with element-wise equality and a hash that is computed lazily
 * and then cached.
 */
package app.bundle;

import java.util.Arrays;

public final class TrackGroupArray {
    public int cachedHash;
    public final TrackInfo[] groups;

    public TrackGroupArray(TrackInfo ... groups) {
        // The caller's array is stored as given, so changing it later changes equals but not a
        // hash already cached.
        this.groups = groups;
        int length = groups.length;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null) {
            if (TrackGroupArray.class != object.getClass()) return false;
            TrackGroupArray other = (TrackGroupArray)object;
            return Arrays.equals(this.groups, other.groups);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed; a hash that really is zero is recomputed on every call.
        if (this.cachedHash != 0) return this.cachedHash;
        // For an empty array, Arrays.hashCode gives 1, so the cached value is 528.
        this.cachedHash = Arrays.hashCode(this.groups) + 527;
        return this.cachedHash;
    }
}
