package app.binding;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.stats.WakeLockEvent;

import java.util.ArrayList;

public final class WakeLockEventCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(final int size) {
        return new WakeLockEvent[size];
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        long timeMillis = 0L;
        long elapsedRealtime = 0L;
        long timeout = 0L;
        String wakeLockName = null;
        ArrayList<String> callingPackages = null;
        String eventKey = null;
        String secondaryName = null;
        String hostPackage = null;
        String codePackage = null;
        int versionCode = 0;
        int eventType = 0;
        int wakeLockType = 0;
        int deviceState = 0;
        float powerPercentage = 0.0f;
        boolean durationEstimated = false;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            switch ((char)header) {
                case '\u0001': {
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case '\u0002': {
                    timeMillis = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
                case '\u0004': {
                    wakeLockName = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case '\u0005': {
                    wakeLockType = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case '\u0006': {
                    callingPackages = SafeParcelReader.createStringList(parcel, header);
                    continue;
                }
                case '\b': {
                    elapsedRealtime = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
                case '\n': {
                    secondaryName = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case '\u000b': {
                    eventType = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case '\f': {
                    eventKey = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case '\r': {
                    hostPackage = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case '\u000e': {
                    deviceState = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case '\u000f': {
                    powerPercentage = SafeParcelReader.readFloat(parcel, header);
                    continue;
                }
                case '\u0010': {
                    timeout = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
                case '\u0011': {
                    codePackage = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case '\u0012': {
                    durationEstimated = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new WakeLockEvent(versionCode, timeMillis, eventType, wakeLockName, wakeLockType,
                callingPackages, eventKey, elapsedRealtime, deviceState, secondaryName, hostPackage,
                powerPercentage, timeout, codePackage, durationEstimated);
    }
}
