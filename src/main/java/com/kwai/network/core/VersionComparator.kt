package com.kwai.network.core

internal object VersionComparator {
    /**
     * Returns a negative, zero or positive value. Numeric parts compare as numbers, so "1.10" >
     * "1.9". Trailing empty parts are dropped, so "1.2." equals "1.2".
     */
    fun compareVersions(ver1: String, ver2: String): Int {
        val vals1 = ver1.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val vals2 = ver2.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // set index to first non-equal ordinal or length of shortest version string
        var i = 0
        while (i < vals1.size && i < vals2.size && vals1[i] == vals2[i]) {
            i += 1
        }
        // compare first non-equal ordinal number
        if (i < vals1.size && i < vals2.size) {
            try {
                val diff = Integer.signum(Integer.compare(Integer.parseInt(vals1[i]), Integer.parseInt(vals2[i])))
                return Integer.signum(diff)
            } catch (e: NumberFormatException) {
                // A part that is not an int falls back to string order.
                return vals1[i].compareTo(vals2[i])
            }

        } else {
            // the strings are equal or one string is a substring of the other
            // e.g. "1.2.3" = "1.2.3" or "1.2.3" < "1.2.3.4"
            return Integer.signum(vals1.size - vals2.size)
        }
    }


}
