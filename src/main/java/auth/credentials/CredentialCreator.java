/*
 * Rebuilds a Credential from a SafeParcel-encoded Parcel. createFromParcel reads the object header
 * to learn where the object ends, then loops over field headers. It stores each known field id in
 * a local and skips any other id. Finally it checks that reading stopped at the end offset and
 * passes the locals to the Credential constructor. newArray supplies typed arrays when Parcelable
 * arrays are read.
 */
package auth.credentials;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class CredentialCreator implements Parcelable.Creator {

    @Override
    public Object[] newArray(int i) {
        return new Credential[i];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String field1 = null;
        String field2 = null;
        Uri field3 = null;
        ArrayList field4 = null;
        String field5 = null;
        String field6 = null;
        String field9 = null;
        String field10 = null;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, which hold the field id; a
            // header whose low half is 3 selects the Uri branch. The full header is passed on so
            // the reader can find the field's length.
            switch(((char)header)) {
                case 1: {
                    field1 = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 2: {
                    field2 = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 3: {
                    field3 = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    continue;
                }
                case 4: {
                    field4 = SafeParcelReader.createTypedList(parcel, header, IdToken.CREATOR);
                    continue;
                }
                case 5: {
                    field5 = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 6: {
                    field6 = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 9: {
                    field9 = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 10: {
                    field10 = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                // Ids 7 and 8, like any unknown id, land here and are skipped; absent fields stay
                // null, and a repeated id keeps its last value.
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Credential(field1, field2, field3, field4, field5, field6, field9, field10);
    }
}
