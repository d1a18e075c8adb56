/*
 * Rebuilds a CredentialPickerConfig from a SafeParcel-encoded Parcel. Known field ids 1 to 4 and
 * 1000 are read into locals and other ids are skipped. The end offset is checked, and the
 * constructor gets id 1000's value first, followed by ids 1 to 4.
 */
package auth.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CredentialPickerConfigCreator implements Parcelable.Creator {

    @Override
    public Object[] newArray(int i) {
        return new CredentialPickerConfig[i];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults used when a field is absent: 0 for the ints and false for the flags.
        int field1000 = 0;
        boolean field1 = false;
        boolean field2 = false;
        boolean field3 = false;
        int field4 = 0;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch(((char)header)) {
                case 1: {
                    field1 = SafeParcelReader.readBoolean(parcel, header);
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
                    field4 = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                // The char cast keeps values up to 65535, so id 1000 reaches this case intact.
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

        // Fails the read if the loop did not stop exactly at the end offset, for example when the
        // last field ran past it.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CredentialPickerConfig(field1000, field1, field2, field3, field4);
    }
}
