/*
 * Rebuilds a zzn object from a SafeParcel-encoded Parcel by reading fields by numeric id until it
 * reaches the end offset given in the object header. Field 2 is a typed list decoded through
 * zzt.CREATOR and field 4 is a nested zzr decoded through zzr.CREATOR, so this reader sits above
 * the other creators in this package.
 */
package lorrirex;

import config.PublishConfig;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.zzn;
import com.google.android.gms.auth.api.accounttransfer.zzr;
import com.google.android.gms.auth.api.accounttransfer.zzt;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class AccountRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Collects each field id that was actually read; unknown ids that are skipped are never
        // added.
        Set<Integer> set = new HashSet<>();
        int version = 0;
        ArrayList entries = null;
        zzr stringLists = null;
        int intValue = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which hold the field id; a
            // repeated id overwrites the earlier value, and an absent id keeps its zero or null
            // default.
            char c = (char) readInt;
            if (c == 1) {
                version = SafeParcelReader.readInt(parcel, readInt);
                set.add(1);
            } else if (c == 2) {
                entries = SafeParcelReader.createTypedList(parcel, readInt, zzt.CREATOR);
                set.add(2);
            } else if (c == 3) {
                intValue = SafeParcelReader.readInt(parcel, readInt);
                set.add(3);
            } else if (c != 4) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                stringLists = SafeParcelReader.createParcelable(parcel, readInt, zzr.CREATOR);
                set.add(4);
            }
        }
        // Reading past end means a field overran the object, so that case throws rather than
        // returning partial data.
        if (parcel.dataPosition() == end) {
            return new zzn(set, version, entries, intValue, stringLists);
        }
        throw new SafeParcelReader.ParseException(PublishConfig.format(37, "Overread allowed size end=", end), parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzn[i];
    }
}
