/*
 * Rebuilds a TokenData from a Parcel by looping over tagged fields until the data position reaches
 * v, then calling the constructor with ids 1 to 7 in order; newArray backs Parcelable.Creator
 * array creation.
 */
package app.account.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.TokenData;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class TokenDataCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int v = SafeParcelReader.v(parcel);
        // Field 3 is kept as a boxed Long so an absent value stays null instead of 0, unlike the
        // int and the two booleans, which default to 0 and false.
        Long l = null;
        String str = null;
        ArrayList<String> arrayList = null;
        String str2 = null;
        int i = 0;
        boolean z = false;
        boolean z2 = false;
        while (parcel.dataPosition() < v) {
            int readInt = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header as the field id; unknown ids
            // go to u, and the string list from id 6 stays null when absent.
            switch ((char) readInt) {
                case 1:
                    i = SafeParcelReader.q(parcel, readInt);
                    break;
                case 2:
                    str = SafeParcelReader.h(parcel, readInt);
                    break;
                case 3:
                    l = SafeParcelReader.s(parcel, readInt);
                    break;
                case 4:
                    z = SafeParcelReader.n(parcel, readInt);
                    break;
                case 5:
                    z2 = SafeParcelReader.n(parcel, readInt);
                    break;
                case 6:
                    arrayList = SafeParcelReader.j(parcel, readInt);
                    break;
                case 7:
                    str2 = SafeParcelReader.h(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.u(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.m(parcel, v);
        return new TokenData(i, str, l, z, z2, arrayList, str2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new TokenData[i];
    }
}
