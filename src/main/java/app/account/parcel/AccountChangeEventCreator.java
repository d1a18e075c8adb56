/*
 * Rebuilds an AccountChangeEvent from a Parcel. It reads tagged fields until the data position
 * reaches the bound v, then passes them to the constructor in id order 1 to 6, while newArray
 * supplies the typed array that Parcelable.Creator requires.
 */
package app.account.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.AccountChangeEvent;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AccountChangeEventCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int v = SafeParcelReader.v(parcel);
        String str = null;
        String str2 = null;
        long j = 0;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        // Each header int carries its field id in the low 16 bits, so a header of 0x00020005
        // selects case 5. Ids outside 1 to 6 go to u, an id seen twice keeps its last value, and
        // absent fields stay null or 0.
        while (parcel.dataPosition() < v) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 1:
                    i3 = SafeParcelReader.q(parcel, readInt);
                    break;
                case 2:
                    j = SafeParcelReader.r(parcel, readInt);
                    break;
                case 3:
                    str = SafeParcelReader.h(parcel, readInt);
                    break;
                case 4:
                    i2 = SafeParcelReader.q(parcel, readInt);
                    break;
                case 5:
                    i = SafeParcelReader.q(parcel, readInt);
                    break;
                case 6:
                    str2 = SafeParcelReader.h(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.u(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.m(parcel, v);
        return new AccountChangeEvent(i3, j, str, i2, i, str2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new AccountChangeEvent[i];
    }
}
