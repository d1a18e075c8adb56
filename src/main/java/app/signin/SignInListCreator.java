/*
 * Rebuilds a zag from a SafeParcel by reading tagged fields until the object's end offset, then
 * passing the string list and string to its constructor.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.signin.internal.zag;

import java.util.ArrayList;

public final class SignInListCreator implements Parcelable.Creator {
	@Override
	public final Object[] newArray(final int size) {
		return new zag[size];
	}
	
	@Override
	public final Object createFromParcel(final Parcel parcel) {
		final int end = SafeParcelReader.validateObjectHeader(parcel);
		String value = null;
		ArrayList<String> stringList = null;
		while (parcel.dataPosition() < end) {
			final int header = parcel.readInt();
			// The low 16 bits carry the field id, e.g. header 0x00040002 selects field 2.
			final int fieldId = 0xFFFF & header;
			switch (fieldId) {
			// Unknown ids are skipped so newer writers stay readable; absent fields stay null.
			default: {
				SafeParcelReader.skipUnknownField(parcel, header);
				break;
			}
			case 1: {
				stringList = SafeParcelReader.createStringList(parcel, header);
				break;
			}
			case 2: {
				value = SafeParcelReader.createString(parcel, header);
				break;
			}
			}
		}
		// Fails unless reading stopped exactly at end.
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new zag(stringList, value);
	}
}
