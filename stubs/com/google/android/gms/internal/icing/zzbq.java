// Stand-in for Play services' app-indexing internals (com.google.android.gms.internal.icing, not served): its unchecked error.
package com.google.android.gms.internal.icing;

public class zzbq extends RuntimeException {
    public zzbq(String message) {
        super(message);
    }
}
