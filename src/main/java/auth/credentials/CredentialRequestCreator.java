/*
 * Rebuilds a CredentialRequest from a SafeParcel-encoded Parcel. The loop reads each field header,
 * dispatches on the field id in its low 16 bits, and fills locals for ids 1 to 8 and 1000. Ids 3
 * and 4 each decode a nested CredentialPickerConfig through that type's CREATOR. Other ids are
 * skipped and the end offset is checked. The constructor receives id 1000 first, then ids 1 to 8
 * in order.
 */
package auth.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CredentialRequestCreator implements Parcelable.Creator {

    @Override
    public Object[] newArray(int i) {
        return new CredentialRequest[i];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Absent fields keep these defaults: null for the array, the configs and the strings,
        // false for the flags, and 0 for id 1000.
        String[] field2 = null;
        CredentialPickerConfig field3 = null;
        CredentialPickerConfig field4 = null;
        String field6 = null;
        String field7 = null;
        int field1000 = 0;
        boolean field1 = false;
        boolean field5 = false;
        boolean field8 = false;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch(((char)header)) {
                case 1: {
                    field1 = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 2: {
                    field2 = SafeParcelReader.createStringArray(parcel, header);
                    continue;
                }
                case 3: {
                    // Ids 3 and 4 decode the same type but are kept apart and passed as separate
                    // constructor arguments.
                    field3 = SafeParcelReader.createParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                    continue;
                }
                case 4: {
                    field4 = SafeParcelReader.createParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                    continue;
                }
                case 5: {
                    field5 = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 6: {
                    field6 = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 7: {
                    field7 = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 8: {
                    field8 = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 1000: {
                    field1000 = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                // Unknown ids are skipped using the length in their header, so extra fields do not
                // break the read; a repeated id keeps its last value.
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CredentialRequest(field1000, field1, field2, field3, field4, field5, field6, field7, field8);
    }
}
