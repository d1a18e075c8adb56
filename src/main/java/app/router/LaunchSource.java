/*
 * Value holder pairing an integer source with optional details text; equality, hashing and
 * printing all use both fields.
 */
package app.router;

import aegon.chrome.base.LogStringBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class LaunchSource {
    public int source;
    public String details;

    public LaunchSource(int source, String details) {
        this.source = source;
        this.details = details;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof LaunchSource))
            return false;
        LaunchSource launchSource = (LaunchSource)o;
        if(source != launchSource.source)
            return false;
        // The comparison is null-safe, so two null details count as equal.
        return (Intrinsics.areEqual(details, launchSource.details));
    }

    @Override
    public int hashCode() {
        int hashCode = source;
        String str = details;
        // This matches equals: source 2 with null details hashes to 62. Both fields are mutable,
        // so changing one after the object is placed in a hash set or map breaks lookup.
        return hashCode * 31 + ((str == null) ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        return LogStringBuilder.appendWithSuffix(new StringBuilder("LaunchSource(source=").append(source).append(", details="), details, ')');
    }
}
