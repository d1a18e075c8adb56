/*
 * Client-side Binder proxy for IDynamiteLoader. Each method writes its arguments into the parcel
 * from f in a fixed order, passes it to b with its own transaction code, and converts the strong
 * binder in the reply with fa.a_2.a_3.f.
 */
package app.dynamite.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderProxy extends qa.a_2 {
    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    public final fa.a_2 createModule(
            fa.a_2 context,
            String moduleId,
            int minimumLoaderVersion)
            throws RemoteException {

        // The remote side reads arguments in write order, so context, moduleId and the int must
        // stay in this sequence for code 2.
        Parcel parcel_1 = f();
        qa.c_2.d(parcel_1, context);
        parcel_1.writeString(moduleId);
        parcel_1.writeInt(minimumLoaderVersion);
        Parcel parcel_2 = b(2, parcel_1);
        fa.a_2 x = fa.a_2.a_3.f(parcel_2.readStrongBinder());
        // The reply is recycled only after its binder has been read; recycling earlier would lose
        // the result.
        parcel_2.recycle();
        return x;
    }

    public final fa.a_2 getModuleVersion(
            fa.a_2 context,
            String moduleId,
            int minimumLoaderVersion)
            throws RemoteException {
        Parcel parcel_1 = f();
        qa.c_2.d(parcel_1, context);
        parcel_1.writeString(moduleId);
        parcel_1.writeInt(minimumLoaderVersion);
        Parcel parcel_2 = b(4, parcel_1);
        fa.a_2 x = fa.a_2.a_3.f(parcel_2.readStrongBinder());
        parcel_2.recycle();
        return x;
    }

    public final fa.a_2 createModuleWithLoader(
            fa.a_2 context,
            String moduleId,
            int minimumLoaderVersion,
            fa.a_2 dynamiteLoader
    ) throws RemoteException {
        Parcel parcel_1 = f();
        qa.c_2.d(parcel_1, context);
        parcel_1.writeString(moduleId);
        parcel_1.writeInt(minimumLoaderVersion);
        // Code 8 appends a second binder-backed object after the int, and it must stay last to
        // match the remote layout.
        qa.c_2.d(parcel_1, dynamiteLoader);
        Parcel parcel_2 = b(8, parcel_1);
        fa.a_2 x = fa.a_2.a_3.f(parcel_2.readStrongBinder());
        parcel_2.recycle();
        return x;
    }

    public final fa.a_2 createModuleWithFlags(
            fa.a_2 context,
            String moduleId,
            boolean forceLocalVersion,
            long minimumVersion)
            throws RemoteException {
        Parcel parcel_1 = f();
        qa.c_2.d(parcel_1, context);
        parcel_1.writeString(moduleId);
        // The boolean travels as an int, 1 or 0, and the version as a long, which sets code 7
        // apart from the int-based calls.
        parcel_1.writeInt(forceLocalVersion ? 1 : 0);
        parcel_1.writeLong(minimumVersion);
        Parcel parcel_2 = b(7, parcel_1);
        fa.a_2 x = fa.a_2.a_3.f(parcel_2.readStrongBinder());
        parcel_2.recycle();
        return x;
    }
}
