package subtitle;

import android.os.Bundle;
import android.os.Parcel;

/**
 * Turns the bytes of a marshalled Parcel back into the Bundle written into it.
 */
public final class BundleCodec {

    public Bundle decode(byte[] bytes) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return parcel.readBundle(Bundle.class.getClassLoader());
        } finally {
            parcel.recycle();
        }
    }
}
