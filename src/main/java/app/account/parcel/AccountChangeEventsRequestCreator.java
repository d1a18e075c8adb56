/*
 * Rebuilds an AccountChangeEventsRequest from a Parcel: tagged fields are read in a loop bounded
 * by v and handed to the constructor as ids 1, 2, 3 and 4, with the Account decoded through
 * Account.CREATOR.
 */
package app.account.parcel;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.AccountChangeEventsRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AccountChangeEventsRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int v = SafeParcelReader.v(parcel);
        Account account = null;
        String str = null;
        int i = 0;
        int i2 = 0;
        while (parcel.dataPosition() < v) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            // Id 1 lands in i2 and id 2 in i, matching the constructor's argument order; an absent
            // id 4 leaves account null, and other ids go to u.
            if (c == 1) {
                i2 = SafeParcelReader.q(parcel, readInt);
            } else if (c == 2) {
                i = SafeParcelReader.q(parcel, readInt);
            } else if (c == 3) {
                str = SafeParcelReader.h(parcel, readInt);
            } else if (c != 4) {
                SafeParcelReader.u(parcel, readInt);
            } else {
                account = SafeParcelReader.g(parcel, readInt, Account.CREATOR);
            }
        }
        SafeParcelReader.m(parcel, v);
        return new AccountChangeEventsRequest(i2, i, str, account);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new AccountChangeEventsRequest[i];
    }
}
