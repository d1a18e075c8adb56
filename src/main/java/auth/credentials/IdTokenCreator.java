/*
 * Rebuilds an IdToken from a SafeParcel-encoded Parcel. It reads string fields 1 and 2 up to the
 * object's end offset, skips any other field id, and checks that reading stopped at that offset.
 * Both strings then go to the constructor.
 */
package auth.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IdTokenCreator implements Parcelable.Creator {

    @Override
    public Object[] newArray(int i) {
        return new IdToken[i];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Both stay null if their field is absent; a repeated id keeps the last string read.
        String field1 = null;
        String field2 = null;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch(((char)header)) {
                case 1: {
                    field1 = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 2: {
                    field2 = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IdToken(field1, field2);
    }
}
