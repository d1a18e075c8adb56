/*
 * Defines a binder callback interface and both ends of its transport. The stub turns incoming
 * transactions into calls on this process's MessageSenderImpl, and the proxy turns local calls
 * into transactions on a binder from another process. Each method has a fixed integer code from 1
 * to 7, and its arguments travel in one fixed order, so the proxy's writes and the stub's reads
 * must change together. Booleans travel as ints, and an Intent is preceded by an int flag saying
 * whether it is present. Each proxy call waits for the reply and rethrows any exception the stub
 * recorded in it.
 */
package ui2;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import pengine.MessageSenderImpl;

/**
 * Each method below maps to exactly one transaction code in onTransact, and every implementation,
 * stub or proxy, must keep that mapping.
 */
public interface GameCallback extends IInterface {
    /**
     * Code 4 takes no arguments, and its reply carries a single string after the exception header.
     */
    String getMessage() throws RemoteException;

    /**
     * Code 5 takes no arguments and replies with one string, just as code 4 does.
     */
    String getEngineUniqueId() throws RemoteException;

    /**
     * Code 7 accepts null, which is sent as a 0 flag with no Intent body and arrives at the stub
     * as null.
     */
    void sendIntent(Intent sendIntent) throws RemoteException;

    /**
     * Code 6 sends two strings in this order.
     */
    void sendPair(String sendId, String sourceUri) throws RemoteException;

    /**
     * Code 1 sends four strings and then isTPP as an int.
     */
    void sendMessage(String type, String present, String jsonStr, String sendId, boolean isTPP) throws RemoteException;

    /**
     * Code 3 writes the string, both booleans as ints, and then the last two strings.
     */
    void sendFlags(String type, boolean b1, boolean b2, String uri, String sendID) throws RemoteException;

    /**
     * Code 2 is written as a string, an int, three strings and a long, in that order.
     */
    void reportStatus(String engineId, int nativeStatus, String startTime, String endTime, String sendId, long errorCode) throws RemoteException;

    /**
     * On the receiving side, a concrete subclass registers itself under the descriptor in its
     * constructor. onTransact then decodes each code and calls the matching method after casting
     * this to MessageSenderImpl, so the receiving object has to be that class.
     */
    abstract class MessageSenderStub extends Binder implements GameCallback {
        public static final int DESCRIPTOR = 0;
        private static final String DESCRIPTOR_STRING = "com.kwai.frog.game.engine.adapter.aidl.IMessageSender";
        public MessageSenderStub() {
            // Attaching lets queryLocalInterface on this binder return the object itself, so a
            // caller in the same process can use it without parceling.
            this.attachInterface(this, DESCRIPTOR_STRING);
        }

        @Override
        public IBinder asBinder() {
            // The stub is its own binder, whereas the proxy returns the remote binder it wraps.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each case checks the interface token and reads the arguments in the proxy's write
            // order. It then calls the method and writes a no-exception header, so the proxy's
            // readException returns normally.
            switch (code) {
                // This is the system's descriptor query, so it is answered with the descriptor
                // string without checking a token.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR_STRING);
                    return true;
                case 1: {
                    // enforceInterface throws SecurityException if the caller's token names a
                    // different interface, and it does so before any argument is read.
                    data.enforceInterface(DESCRIPTOR_STRING);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    String _arg2;
                    _arg2 = data.readString();
                    String _arg3;
                    _arg3 = data.readString();
                    boolean _arg4;
                    // Any nonzero int reads as true, and the proxy only ever writes 1 or 0.
                    _arg4 = (0 != data.readInt());
                    ((MessageSenderImpl) this).sendMessage(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    return true;
                }
                case 2: {
                    data.enforceInterface(DESCRIPTOR_STRING);
                    String _arg0;
                    _arg0 = data.readString();
                    int _arg1;
                    _arg1 = data.readInt();
                    String _arg2;
                    _arg2 = data.readString();
                    String _arg3;
                    _arg3 = data.readString();
                    String _arg4;
                    _arg4 = data.readString();
                    long _arg5;
                    // A long is read last, which keeps the order of string, int, three strings and
                    // long that the proxy writes for code 2.
                    _arg5 = data.readLong();
                    ((MessageSenderImpl) this).reportStatus(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    return true;
                }

                case 3: {
                    data.enforceInterface(DESCRIPTOR_STRING);
                    String _arg0;
                    _arg0 = data.readString();
                    boolean _arg1;
                    // Each of the two flags is its own int, read in the order the proxy wrote
                    // them.
                    _arg1 = (0 != data.readInt());
                    boolean _arg2;
                    _arg2 = (0 != data.readInt());
                    String _arg3;
                    _arg3 = data.readString();
                    String _arg4;
                    _arg4 = data.readString();
                    ((MessageSenderImpl) this).sendFlags(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    return true;
                }

                case 4: {
                    data.enforceInterface(DESCRIPTOR_STRING);
                    String _result = ((MessageSenderImpl) this).getMessage();
                    // The header must come before the result, because the proxy reads the header
                    // first and only then the string.
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }

                case 5: {
                    data.enforceInterface(DESCRIPTOR_STRING);
                    // This has the same layout as code 4: a header and then a single string.
                    String _result = ((MessageSenderImpl) this).getEngineUniqueId();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }

                case 6: {
                    data.enforceInterface(DESCRIPTOR_STRING);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    ((MessageSenderImpl) this).sendPair(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }

                case 7: {
                    data.enforceInterface(DESCRIPTOR_STRING);
                    Intent _arg0;
                    // A leading 0 means the sender passed null. Otherwise the Intent follows and
                    // is rebuilt through its CREATOR.
                    if ((0 != data.readInt())) {
                        _arg0 = Intent.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    ((MessageSenderImpl) this).sendIntent(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not handled above fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }


        /**
         * This is the sending side. It wraps a binder from another process and turns each call
         * into a two-way transaction using the code the stub expects.
         */
        public static class MessageSenderProxy implements GameCallback {
            /**
             * Every transaction goes to this binder, and asBinder hands it out so the proxy can be
             * passed on again.
             */
            public IBinder remote;

            public MessageSenderProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void sendMessage(String type, String present, String jsonStr, String sendId, boolean isTPP) throws RemoteException {
                // Both parcels come from a pool and are recycled in the finally block, even when
                // transact throws RemoteException.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    // The token written first is the one the stub's enforceInterface checks.
                    _data.writeInterfaceToken(DESCRIPTOR_STRING);
                    _data.writeString(type);
                    _data.writeString(present);
                    _data.writeString(jsonStr);
                    _data.writeString(sendId);
                    // The boolean is sent as 1 for true and 0 for false.
                    _data.writeInt(((isTPP) ? (1) : (0)));
                    // Flags 0 makes the call two-way, so it waits for the stub's reply before
                    // continuing.
                    boolean _status = remote.transact(1, _data, _reply, 0);
                    if (!_status && MessageSenderStub.DESCRIPTOR != 0) {
                        return;
                    }
                    // Any exception the stub wrote into the reply is rethrown here; on success the
                    // call just consumes the header.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void reportStatus(String type, int errorCode, String errStr, String future, String scheduleInfo, long ts) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR_STRING);
                    _data.writeString(type);
                    _data.writeInt(errorCode);
                    _data.writeString(errStr);
                    _data.writeString(future);
                    _data.writeString(scheduleInfo);
                    _data.writeLong(ts);
                    boolean _status = remote.transact(2, _data, _reply, 0);
                    if (!_status && MessageSenderStub.DESCRIPTOR != 0) {
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void sendFlags(String type, boolean b1, boolean b2, String uri, String sendId) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR_STRING);
                    _data.writeString(type);
                    _data.writeInt(((b1) ? (1) : (0)));
                    // The second flag follows the first as a separate int, which matches the
                    // stub's two reads.
                    _data.writeInt(((b2) ? (1) : (0)));
                    _data.writeString(uri);
                    _data.writeString(sendId);
                    boolean _status = remote.transact(3, _data, _reply, 0);
                    if (!_status && MessageSenderStub.DESCRIPTOR != 0) {
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getMessage() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR_STRING);
                    boolean _status = remote.transact(4, _data, _reply, 0);
                    if (!_status && MessageSenderStub.DESCRIPTOR != 0) {
                        return null;
                    }
                    _reply.readException();
                    // The string is read after readException because the stub writes the header
                    // before the string.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }


            @Override
            public String getEngineUniqueId() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR_STRING);
                    boolean _status = remote.transact(5, _data, _reply, 0);
                    if (!_status && MessageSenderStub.DESCRIPTOR != 0) {
                        return null;
                    }
                    _reply.readException();
                    // As in getMessage, the result string follows the header.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void sendPair(String sendId, String sourceUri) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR_STRING);
                    _data.writeString(sendId);
                    _data.writeString(sourceUri);
                    boolean _status = remote.transact(6, _data, _reply, 0);
                    if (!_status && MessageSenderStub.DESCRIPTOR != 0) {
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void sendIntent(Intent sendIntent) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR_STRING);
                    // The flag tells the stub whether an Intent body follows.
                    if ((sendIntent != null)) {
                        _data.writeInt(1);
                        // Flags 0 writes the Intent as a plain argument rather than as a return
                        // value.
                        sendIntent.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = remote.transact(7, _data, _reply, 0);
                    if (!_status && MessageSenderStub.DESCRIPTOR != 0) {
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
