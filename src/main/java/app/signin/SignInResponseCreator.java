package app.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.signin.internal.zaa;

public final class SignInResponseCreator implements Parcelable.Creator {
	@Override
	public final Object[] newArray(final int size) {
		return new zaa[size];
	}
	
	@Override
	public final Object createFromParcel(final Parcel parcel) {
		final int end = SafeParcelReader.validateObjectHeader(parcel);
		int versionCode = 0;
		int resultCode = 0;
		Intent intent = null;
		while (parcel.dataPosition() < end) {
			final int header = parcel.readInt();
			switch ((char)header) {
			default: {
				SafeParcelReader.skipUnknownField(parcel, header);
				break;
			}
			case '\u0001': {
				versionCode = SafeParcelReader.readInt(parcel, header);
				break;
			}
			case '\u0003': {
				intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
				break;
			}
			case '\u0002': {
				resultCode = SafeParcelReader.readInt(parcel, header);
				break;
			}
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new zaa(versionCode, resultCode, intent);
	}
}
