/*
 * Rebuilds a HintRequest from a SafeParcel-encoded Parcel. After the object header gives the end
 * offset, each field header is read and its low 16 bits choose the branch. Id 1 decodes a nested
 * CredentialPickerConfig, 4 a string array, 6 and 7 strings, 2, 3 and 5 flags, and 1000 an int.
 * Unknown ids are skipped, the end offset is checked, and the constructor receives id 1000 first.
 */
package auth.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class HintRequestCreator implements Parcelable.Creator {

    @Override
    public Object[] newArray(int i) {
        return new HintRequest[i];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Missing fields stay null, false or 0; a field that appears twice keeps its last value.
        CredentialPickerConfig field1 = null;
        String[] field4 = null;
        String field6 = null;
        String field7 = null;
        int field1000 = 0;
        boolean field2 = false;
        boolean field3 = false;
        boolean field5 = false;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // A header whose low 16 bits are 4 stores a string array whatever its upper bits hold,
            // since those bits serve the reader in finding the field's length.
            switch(((char)header)) {
                case 1: {
                    field1 = SafeParcelReader.createParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                    continue;
                }
                case 2: {
                    field2 = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 3: {
                    field3 = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 4: {
                    field4 = SafeParcelReader.createStringArray(parcel, header);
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
                case 1000: {
                    field1000 = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }

        // Throws if reading did not end exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new HintRequest(field1000, field1, field2, field3, field4, field5, field6, field7);
    }
}
