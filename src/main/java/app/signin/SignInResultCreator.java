package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;

public final class SignInResultCreator implements Parcelable.Creator {
	@Override
	public final Object[] newArray(final int size) {
		return new zak[size];
	}
	
	@Override
	public final Object createFromParcel(final Parcel parcel) {
		final int end = SafeParcelReader.validateObjectHeader(parcel);
		zav response = null;
		int versionCode = 0;
		ConnectionResult connectionResult = null;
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
				response = SafeParcelReader.createParcelable(parcel, header, zav.CREATOR);
				break;
			}
			case '\u0002': {
				connectionResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
				break;
			}
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new zak(versionCode, connectionResult, response);
	}
}
