/*
 * Holds a list of solutions parsed from JSON, where each solution pairs an identity string with a
 * config string. Solution implements value equality and hashing over both fields, so equal pairs
 * compare and hash alike.
 */
package app.cleanup2;

import com.google.gson.annotations.SerializedName;

import aegon.chrome.base.LogStringBuilder;

import java.util.List;

import kotlin.collections.EmptyList;

import app.connection.Intrinsics;

import log.upload.ExceptionLogger;

/**
 * List of solutions, each an identity with its config string.
 */
public final class SolutionConfig {

    @SerializedName("solutions")
    public final List<Solution> solutions;

    /**
     * The no-argument form starts with the shared empty list, so a config built this way has a
     * non-null list.
     */
    public SolutionConfig() {
        this(EmptyList.INSTANCE);
    }

    public SolutionConfig(List<Solution> solutions) {
        // Passing null throws instead of storing a null list.
        Intrinsics.throwIllegalArgumentIfNull(solutions, "solutions");
        this.solutions = solutions;
    }

    /**
     * Either field may be null; equals, hashCode and toString all handle null.
     */
    public static final class Solution {

        @SerializedName("config")
        public final String config;

        @SerializedName("identity")
        public final String identity;

        public Solution(String identity, String config) {
            this.identity = identity;
            this.config = config;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Solution) {
                    Solution solution = (Solution) obj;
                    if (Intrinsics.objectsEqual(this.identity, solution.identity) && Intrinsics.objectsEqual(this.config, solution.config)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String identity = this.identity;
            // For example, identity "a" (97) and a null config give 97*31+0 = 3007.
            int hashCode = (identity != null ? identity.hashCode() : 0) * 31;
            String config = this.config;
            return hashCode + (config != null ? config.hashCode() : 0);
        }

        @Override
        public String toString() {
            return ExceptionLogger.appendPair(LogStringBuilder.newBuilder("Solution(identity=").append(this.identity).append(", config="), this.config, ")");
        }
    }
}
