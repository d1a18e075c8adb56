/*
 * Wraps a non-empty string id and, on API level Q and above, also a platform LocusId built from
 * the same string. Equality and hashing look only at the string, and toString reports the id's
 * length rather than its text.
 */
package compat;

import android.content.LocusId;
import android.os.Build;
import android.text.TextUtils;

public final class LocusIdCompat {
    public final String mId;

    public final LocusId mWrappedObj;

    @Override
    public int hashCode() {
        String str = this.mId;
        // For the id "a" (hashCode 97), the result is 31 + 97 = 128.
        return 31 + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        return new StringBuilder("LocusIdCompat[").append(this.mId.length() + "_chars").append("]").toString();
    }

    public LocusIdCompat(String str) {
        // TextUtils.isEmpty rejects both null and "", so every instance holds a non-empty id.
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("id cannot be empty");
        }
        this.mId = str;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.mWrappedObj = new LocusId(str);
        } else {
            this.mWrappedObj = null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        Class<?> thisClass = getClass();
        Class<?> otherClass = obj.getClass();
        if (thisClass != otherClass) {
            return false;
        }
        LocusIdCompat locusIdCompat = (LocusIdCompat) obj;
        String id = this.mId;
        if (id == null) {
            return locusIdCompat.mId == null;
        }
        return id.equals(locusIdCompat.mId);
    }
}
