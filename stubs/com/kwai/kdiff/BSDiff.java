// Stand-in for the maker's binary diff patcher (com.kwai.kdiff, not served here): refuses every patch.
package com.kwai.kdiff;

/**
 * patch() answers a non-zero code for every patch, so a patched offline package fails with
 * PATCH_ERROR and is downloaded whole instead; a is the last code it answered.
 */
public final class BSDiff {
    public static int a;

    private BSDiff() {
    }

    public static int patch(String oldFile, String patchFile, String newFile) {
        a = -1;
        return a;
    }
}
