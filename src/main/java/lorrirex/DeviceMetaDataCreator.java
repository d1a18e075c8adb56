/*
 * Decodes a DeviceMetaData from a SafeParcel Parcel; it is read as field 6 of the zzv built by
 * SessionDataCreator. Unlike the readers that track a presence set, this one keeps no record of
 * which ids were present, so a missing field looks the same as one written as false or 0.
 */
package lorrirex;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DeviceMetaDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        boolean firstFlag = false;
        long longValue = 0;
        boolean secondFlag = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == 1) {
                version = SafeParcelReader.readInt(parcel, readInt);
            } else if (c == 2) {
                firstFlag = SafeParcelReader.readBoolean(parcel, readInt);
            } else if (c == 3) {
                longValue = SafeParcelReader.readLong(parcel, readInt);
            } else if (c != 4) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                secondFlag = SafeParcelReader.readBoolean(parcel, readInt);
            }
        }
        // ensureAtEnd makes the same end-of-object check that the other readers spell out,
        // throwing when the position differs from end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DeviceMetaData(version, firstFlag, longValue, secondFlag);
    }

    @Override
    public final Object[] newArray(int i) {
        return new DeviceMetaData[i];
    }
}
