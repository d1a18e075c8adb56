/*
 * Gson model of the hot-fix config: a version, an optional startup section holding a list of
 * solutions, and a patch string. Both classes define value equality over all their fields, with
 * matching hash codes and string forms. Two parsed configs with the same content therefore compare
 * equal.
 */
package app.maintenance;

import java.util.List;

import app.cleanup2.SolutionConfig;

public final class FixConfig {
    /**
     * Stays -1 when the JSON has no version key, because Gson keeps field initializers it does not
     * overwrite.
     */
    @com.google.gson.annotations.SerializedName("version")
    private int version = -1;
    /**
     * Null when the JSON has no startup section, so callers of getStartup must handle null.
     */
    @com.google.gson.annotations.SerializedName("startup")
    private StartupConfig startup = null;
    @com.google.gson.annotations.SerializedName("patch")
    private String patch = "";

    public FixConfig() {
    }

    public final StartupConfig getStartup() {
        return startup;
    }

    /**
     * Compares version first, then startup and patch with Intrinsics.areEqual, which treats two
     * nulls as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FixConfig)) {
            return false;
        } else {
            FixConfig that = (FixConfig)other;
            if (!(version == that.version)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(startup, that.startup)) {
                return false;
            } else {
                if (!kotlin.jvm.internal.Intrinsics.areEqual(patch, that.patch)) {
                    return false;
                }
                return true;
            }
        }
    }

    /**
     * Computes (version * 31 + startupHash) * 31 + patchHash, with a null startup hashing to 0.
     * For version 2 and a null startup that is 62 * 31 + patchHash = 1922 + patchHash.
     */
    @Override
    public int hashCode() {
        int versionHash = version * 31;
        StartupConfig startupConfig = startup;
        int startupHash;
        if (startupConfig == null) {
            startupHash = 0;
        } else {
            startupHash = startupConfig.hashCode();
        }
        String patchValue = patch;
        int patchHash = patchValue.hashCode();
        return (versionHash + startupHash) * 31 + patchHash;
    }

    @Override
    public String toString() {
        return "FixConfig(version=" + version + ", startup=" + startup + ", patch=" + patch + ')';
    }

    /**
     * Holds the startup solution list. The empty list default applies when solutions is
     * absent.
     */
    public static final class StartupConfig {
        @com.google.gson.annotations.SerializedName("solutions")
        private List<SolutionConfig.Solution> solutions = java.util.Collections.emptyList();

        public StartupConfig() {
        }

        public final List<SolutionConfig.Solution> getSolutions() {
            return solutions;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof StartupConfig)) {
                return false;
            } else {
                StartupConfig that = (StartupConfig)other;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(solutions, that.solutions)) {
                    return false;
                }
                return true;
            }
        }

        /**
         * Consistent with equals, which also looks only at solutions.
         */
        @Override
        public int hashCode() {
            int solutionsHash = solutions.hashCode();
            return solutionsHash;
        }

        @Override
        public String toString() {
            return "StartupConfig(solutions=" + solutions + ')';
        }
    }
}
