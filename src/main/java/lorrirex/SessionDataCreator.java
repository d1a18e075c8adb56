/*
 * Decodes a zzv from a SafeParcel Parcel, reading a version int, a string, a second int, a byte
 * array, a PendingIntent and a nested DeviceMetaData under field ids 1 to 6. It is nested inside
 * the zzt built by CredentialCreator. Like that reader, it collects the ids it reads in a set that
 * is passed to the constructor along with the values.
 */
package lorrirex;

import config.PublishConfig;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.auth.api.accounttransfer.zzv;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.HashSet;
import java.util.Set;

public final class SessionDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Set<Integer> set = new HashSet<>();
        String text = null;
        byte[] bytes = null;
        PendingIntent pendingIntent = null;
        DeviceMetaData deviceMetaData = null;
        int version = 0;
        int intValue = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the field id. Each case consumes exactly the bytes its header
            // announces, so the loop stays aligned on the next header.
            switch ((char) readInt) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, readInt);
                    set.add(1);
                    break;
                case 2:
                    text = SafeParcelReader.createString(parcel, readInt);
                    set.add(2);
                    break;
                case 3:
                    intValue = SafeParcelReader.readInt(parcel, readInt);
                    set.add(3);
                    break;
                case 4:
                    bytes = SafeParcelReader.createByteArray(parcel, readInt);
                    set.add(4);
                    break;
                case 5:
                    // The PendingIntent is read with the platform's own CREATOR, while field 6 is
                    // delegated to DeviceMetaData.CREATOR.
                    pendingIntent = SafeParcelReader.createParcelable(parcel, readInt, PendingIntent.CREATOR);
                    set.add(5);
                    break;
                case 6:
                    deviceMetaData = SafeParcelReader.createParcelable(parcel, readInt, DeviceMetaData.CREATOR);
                    set.add(6);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // The object is returned only when the position matches end exactly; an overrun raises a
        // ParseException that carries the end offset in its message.
        if (parcel.dataPosition() == end) {
            return new zzv(set, version, text, intValue, bytes, pendingIntent, deviceMetaData);
        }
        throw new SafeParcelReader.ParseException(PublishConfig.format(37, "Overread allowed size end=", end), parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzv[i];
    }
}
