package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.signin.internal.zai;

/**
 * The creator for the parcelable {@link zai}.
 */
public final class ResultWrapperCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(final int size) {
        return new zai[size];
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        zat request = null;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            switch ((char)header) {
                case '\u0001': {
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case '\u0002': {
                    request = SafeParcelReader.createParcelable(parcel, header, zat.CREATOR);
                    continue;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zai(versionCode, request);
    }
}
