package logutil

/**
 * Orders log row ids ascending, null first.
 */
object IdComparator : Comparator<Long?> {
    override fun compare(a: Long?, b: Long?): Int {
        if (a == null) {
            return if (b == null) 0 else -1
        }
        return if (b == null) 1 else a.compareTo(b)
    }
}
