/*
 * Decodes a zzr from a SafeParcel Parcel: a version int at id 1 and up to five string lists at ids
 * 2 to 6. AccountRequestCreator reads this type as its field 4. No presence set is kept, so a list
 * that was never written stays null rather than empty.
 */
package lorrirex;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.zzr;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class StringListsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList firstList = null;
        ArrayList secondList = null;
        ArrayList thirdList = null;
        ArrayList fourthList = null;
        ArrayList fifthList = null;
        int version = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the field id; if a list appears twice, the later one replaces
            // the earlier.
            switch ((char) readInt) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    firstList = SafeParcelReader.createStringList(parcel, readInt);
                    break;
                case 3:
                    secondList = SafeParcelReader.createStringList(parcel, readInt);
                    break;
                case 4:
                    thirdList = SafeParcelReader.createStringList(parcel, readInt);
                    break;
                case 5:
                    fourthList = SafeParcelReader.createStringList(parcel, readInt);
                    break;
                case 6:
                    fifthList = SafeParcelReader.createStringList(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws if the last field left the position anywhere but end; on success, the five lists
        // go to the constructor in id order.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzr(version, firstList, secondList, thirdList, fourthList, fifthList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzr[i];
    }
}
