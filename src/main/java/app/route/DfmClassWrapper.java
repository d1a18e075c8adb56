/*
 * Field-less wrapper whose equals accepts any other DfmClassWrapper once its null-to-null
 * comparison passes, and whose toString always prints clazz as null.
 */
package app.route;

import app.connection.Intrinsics;

public final class DfmClassWrapper {
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DfmClassWrapper)) {
            return false;
        }
        if (!Intrinsics.objectsEqual(null, null)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        throw null;
    }

    public final String toString() {
        return "DFMClass(clazz=" + ((Object) null) + ')';
    }
}
