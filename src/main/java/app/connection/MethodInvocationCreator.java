/*
 * Rebuilds a MethodInvocation from a SafeParcel-encoded Parcel. validateObjectHeader yields the
 * end offset, the loop reads fields by id until it reaches that offset, and ensureAtEnd checks
 * that reading stopped exactly there. Fields that never appear keep their defaults: 0 or null, and
 * -1 for field 9.
 */
package app.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MethodInvocationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String stringAt6 = null;
        String stringAt7 = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long longAt4 = 0L;
        int intAt2 = 0;
        long longAt5 = 0L;
        int intAt1 = 0;
        int intAt3 = 0;
        int intAt8 = 0;
        int intAt9 = -1;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which hold the field id; the
            // readers take the whole header to find the field's length.
            switch (((char) header)) { // 这里强制转换为 char
                case 1: {
                    intAt1 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 2: {
                    intAt2 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 3: {
                    intAt3 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 4: {
                    longAt4 = SafeParcelReader.readLong(parcel, header);
                    break;
                }
                case 5: {
                    longAt5 = SafeParcelReader.readLong(parcel, header);
                    break;
                }
                case 6: {
                    stringAt6 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 7: {
                    stringAt7 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 8: {
                    intAt8 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 9: {
                    intAt9 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                default: {
                    // Unknown ids are skipped by their length, so extra fields from a writer with
                    // more fields don't break parsing.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            }
        }


        // 检查解析数据的大小
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments go in field-id order, 1 through 9.
        return new MethodInvocation(intAt1, intAt2, intAt3, longAt4, longAt5, stringAt6, stringAt7, intAt8, intAt9);
    }

    /**
     * Backs Parcelable array creation; the new array holds only nulls.
     */
    @Override
    public final Object[] newArray(int size) {
        return new MethodInvocation[size];
    }
}
