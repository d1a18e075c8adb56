/*
 * Holds an index and a float weight as an immutable pair with value equality, and keeps equals and
 * hashCode consistent with each other.
 */
package app.bundle;

public final class IndexWeight {
    public final int index;
    public final float weight;

    public IndexWeight(int index, float weight) {
        this.index = index;
        this.weight = weight;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) return false;
        if (IndexWeight.class != object.getClass()) return false;
        IndexWeight other = (IndexWeight)object;
        if (this.index != other.index) return false;
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, which matches the
        // bit-based hash below.
        if (Float.compare(other.weight, this.weight) != 0) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int index = this.index;
        // For index 0 and weight 0f this gives (0 + 527) * 31 + 0 = 16337.
        return Float.floatToIntBits(this.weight) + (index + 527) * 31;
    }
}
