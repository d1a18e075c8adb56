/*
 * Receives incoming binder calls for the callback interface and turns each transaction code into a
 * call on the h_2 object this stub must be. Codes 2 to 6 read their arguments in a fixed order and
 * post a runnable (c_2, d, e_2, f_2 or g_2) through h_2's field a, so the work runs later and not
 * inside onTransact. Code 7 is the only synchronous one: it calls b.b directly and writes the
 * returned Bundle back. Every handler reads h_2's field b, and when b is null the call is silently
 * dropped while still reporting success.
 */
package app.customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import t.c_2;
import t.d;
import t.e_2;
import t.f_2;
import t.g_2;
import t.h_2;

/**
 * The descriptor string used here must match the one the calling side writes as its interface
 * token, or enforceInterface rejects the call.
 */
public interface ICustomTabsCallback extends IInterface {

    /**
     * Binder-side base class; the casts in onTransact mean a concrete subclass has to be h_2.
     */
    public abstract static class Stub extends Binder implements ICustomTabsCallback {
        public Stub() {
            // Registering the descriptor lets a same-process queryLocalInterface lookup return
            // this object directly instead of a proxy.
            this.attachInterface(this, "android.support.customtabs.ICustomTabsCallback");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean result = true;
            Bundle _arg1;
            switch(code) {
                // Replies with the descriptor string alone and no exception header, unlike every
                // other code.
                case 1598968902:
                    reply.writeString("android.support.customtabs.ICustomTabsCallback");
                    break;
                case 2: {
                    data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                    int _arg0 = data.readInt();
                    // Optional Parcelables arrive as an int flag followed by the object; a flag of
                    // 0 means null and nothing else is read, so this order must mirror the writer
                    // exactly.
                    if (data.readInt() != 0) {
                        _arg1 = (Bundle)Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }

                    // A subclass that is not h_2 throws ClassCastException here; if field b is
                    // null nothing is posted, but writeNoException still tells the caller the call
                    // succeeded.
                    h_2 callbackStub = (h_2) this;
                    if (callbackStub.b != null) {
                        callbackStub.a.post(new c_2(callbackStub, _arg0, _arg1));
                    }
                    // The reply is written before the posted runnable has run, so the caller
                    // learns only that the call was accepted.
                    reply.writeNoException();
                    break;
                }
                case 3: {
                    data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                    String _arg2 = data.readString();
                    if (data.readInt() != 0) {
                        _arg1 = (Bundle)Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }

                    h_2 callbackStub = (h_2) this;
                    if (callbackStub.b != null) {
                        callbackStub.a.post(new d(callbackStub, _arg2, _arg1));
                    }
                    reply.writeNoException();
                    break;
                }
                case 4: {
                    data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                    if (data.readInt() != 0) {
                        _arg1 = (Bundle)Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }

                    h_2 callbackStub = (h_2) this;
                    if (callbackStub.b != null) {
                        callbackStub.a.post(new e_2(callbackStub, _arg1));
                    }
                    reply.writeNoException();
                    break;
                }
                case 5: {
                    data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                    String _arg3 = data.readString();
                    if (data.readInt() != 0) {
                        _arg1 = (Bundle)Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }

                    h_2 callbackStub = (h_2) this;
                    if (callbackStub.b != null) {
                        callbackStub.a.post(new f_2(callbackStub, _arg3, _arg1));
                    }
                    reply.writeNoException();
                    break;
                }
                case 6: {
                    data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                    int _arg0 = data.readInt();
                    // Argument order for code 6 is int, flagged Uri, boolean sent as an int
                    // (nonzero is true), then flagged Bundle; reading any of these out of order
                    // would misread the rest.
                    Uri _arg1_ = data.readInt() != 0 ? (Uri)Uri.CREATOR.createFromParcel(data) : null;
                    boolean _arg2_;
                    _arg2_ = data.readInt() != 0;
                    Bundle _arg3_ = data.readInt() != 0 ? (Bundle)Bundle.CREATOR.createFromParcel(data) : null;
                    h_2 callbackStub = (h_2) this;
                    if (callbackStub.b != null) {
                        callbackStub.a.post(new g_2(callbackStub, _arg0, _arg1_, _arg2_, _arg3_));
                    }
                    reply.writeNoException();
                    break;
                }
                case 7: {
                    data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                    String _arg4 = data.readString();
                    Bundle _arg5 = data.readInt() != 0 ? (Bundle)Bundle.CREATOR.createFromParcel(data) : null;
                    Bundle _result = null;
                    // Called inline on the receiving thread rather than posted, because the result
                    // has to be in the reply before onTransact returns.
                    t.a_2 callback = ((h_2) this).b;
                    if (callback != null) {
                        _result = callback.b(_arg4, _arg5);
                    }
                    reply.writeNoException();
                    // The result goes back with the same flag convention as inputs: 1 then the
                    // Bundle, or 0 when there is no callback or it returned null.
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    break;
                }
                default:
                    // Unknown codes fall through to Binder's own handling, whose return value is
                    // passed back as is.
                    result = super.onTransact(code, data, reply, flags);
            }

            return result;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
