package range;

/**
 * A closed range of ints, from first to last inclusive; EMPTY holds no value.
 */
public final class IntegerRange {

    public static final IntegerRange EMPTY = new IntegerRange(1, 0);
    /** What the compiled Kotlin reads before EMPTY: the same empty range. */
    public static final IntegerRange Companion = EMPTY;

    public final int first;
    public final int last;

    public IntegerRange(int first, int last) {
        this.first = first;
        this.last = last;
    }

    public boolean isEmpty() {
        return first > last;
    }
}
