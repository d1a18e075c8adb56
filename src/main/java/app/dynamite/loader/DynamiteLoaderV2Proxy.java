/*
 * Binder proxy for IDynamiteLoaderV2 with two calls that share one argument layout (context,
 * moduleId, int minimum version, cursorHolder) and differ only in transaction code, 2 or 3.
 */
package app.dynamite.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderV2Proxy extends qa.a_2 {
    public DynamiteLoaderV2Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    public final fa.a_2 createModuleV2(
            fa.a_2 context,
            String moduleId,
            int minimumDynamiteVersion,
            fa.a_2 cursorHolder)
            throws RemoteException {

        Parcel parcel_1 = f();

        qa.c_2.d(parcel_1, context);
        parcel_1.writeString(moduleId);
        parcel_1.writeInt(minimumDynamiteVersion);
        // cursorHolder is written after the int, so the receiving side must read it fourth.
        qa.c_2.d(parcel_1, cursorHolder);

        Parcel parcel_2 = b(2, parcel_1);

        // The reply's strong binder is converted by fa.a_2.a_3.f before the reply parcel is
        // recycled.
        fa.a_2 x = fa.a_2.a_3.f(parcel_2.readStrongBinder());
        parcel_2.recycle();
        return x;
    }


    public final fa.a_2 createModuleWithLoaderV2(
            fa.a_2 context,
            String moduleId,
            int minimumDynamiteVersion,
            fa.a_2 cursorHolder)
            throws RemoteException {
        Parcel parcel_1 = f();
        qa.c_2.d(parcel_1, context);
        parcel_1.writeString(moduleId);
        parcel_1.writeInt(minimumDynamiteVersion);
        qa.c_2.d(parcel_1, cursorHolder);
        Parcel parcel_2 = b(3, parcel_1);
        fa.a_2 x = fa.a_2.a_3.f(parcel_2.readStrongBinder());
        parcel_2.recycle();
        return x;
    }
}
