/*
 * Rebuilds an AccountChangeEventsResponse from a Parcel, taking an int from field 1 and a list
 * from field 2 whose elements are built by AccountChangeEvent.CREATOR.
 */
package app.account.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.AccountChangeEvent;
import com.google.android.gms.auth.AccountChangeEventsResponse;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class AccountChangeEventsResponseCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int v = SafeParcelReader.v(parcel);
        int i = 0;
        ArrayList arrayList = null;
        while (parcel.dataPosition() < v) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            // If field 2 never appears the response gets a null list rather than an empty one;
            // other ids go to u, and a repeated id keeps its last value.
            if (c == 1) {
                i = SafeParcelReader.q(parcel, readInt);
            } else if (c != 2) {
                SafeParcelReader.u(parcel, readInt);
            } else {
                arrayList = SafeParcelReader.l(parcel, readInt, AccountChangeEvent.CREATOR);
            }
        }
        SafeParcelReader.m(parcel, v);
        return new AccountChangeEventsResponse(i, arrayList);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new AccountChangeEventsResponse[i];
    }
}
