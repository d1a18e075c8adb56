/*
 * Decodes a zzt from a SafeParcel Parcel; zzt is the element type of the list that
 * AccountRequestCreator reads. Field 2 is a nested zzv decoded with zzv.CREATOR, ids 3 to 5 are
 * strings, and the ids that were read are collected in a set that is handed to the constructor.
 */
package lorrirex;

import config.PublishConfig;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.zzt;
import com.google.android.gms.auth.api.accounttransfer.zzv;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.HashSet;
import java.util.Set;

public final class CredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Set<Integer> set = new HashSet<>();
        zzv sessionData = null;
        int version = 0;
        String firstString = null;
        String thirdString = null;
        String secondString = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == 1) {
                version = SafeParcelReader.readInt(parcel, readInt);
                set.add(1);
            } else if (c == 2) {
                sessionData = SafeParcelReader.createParcelable(parcel, readInt, zzv.CREATOR);
                set.add(2);
            } else if (c == 3) {
                firstString = SafeParcelReader.createString(parcel, readInt);
                set.add(3);
            } else if (c == 4) {
                secondString = SafeParcelReader.createString(parcel, readInt);
                set.add(4);
            } else if (c != 5) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                thirdString = SafeParcelReader.createString(parcel, readInt);
                set.add(5);
            }
        }
        if (parcel.dataPosition() == end) {
            // Arguments follow field id order (3, 4, then 5), even though the locals were declared
            // in a different order.
            return new zzt(set, version, sessionData, firstString, secondString, thirdString);
        }
        // If the position is anywhere other than end, a field's size ran past the header's bound
        // and a ParseException is raised.
        throw new SafeParcelReader.ParseException(PublishConfig.format(37, "Overread allowed size end=", end), parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzt[i];
    }
}
