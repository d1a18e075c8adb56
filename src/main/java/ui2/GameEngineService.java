/*
 * Defines a binder interface of commands, each keyed by an engineId string, with a stub that
 * dispatches incoming transactions to pengine.GameEngineService and a proxy that sends them from a
 * client. The proxy writes an interface token and then each argument in parameter order, and the
 * stub reads them back in that same order, so both sides must change together. registerSender
 * links this interface to GameCallback: it carries a callback binder, which the stub turns back
 * into the local object or into a MessageSenderProxy. Code 8 is not a direct call, because it
 * posts a GameReadyTask to the service's handler and replies at once.
 */
package ui2;

import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import pengine.GameReadyTask;

/**
 * Each method maps to one transaction code from 1 to 12, and stub and proxy must agree on that
 * code.
 */
public interface GameEngineService extends IInterface {

    /**
     * Code 3 sends a single string.
     */
    void stop(String engineId) throws RemoteException;

    /**
     * Code 7 sends a single string.
     */
    void load(String engineId) throws RemoteException;

    /**
     * Code 9 sends a single string.
     */
    void close(String engineId) throws RemoteException;

    /**
     * Code 5 sends a single string.
     */
    void destroy(String engineId) throws RemoteException;

    /**
     * Code 6 sends a single string.
     */
    void resume(String engineId) throws RemoteException;

    /**
     * Code 4 sends a single string.
     */
    void pause(String engineId) throws RemoteException;

    /**
     * For code 12, the reply carries the result as an int after the header, and any nonzero value
     * means true.
     */
    boolean isReady(String engineId) throws RemoteException;

    /**
     * Code 1 sends the sender as a strong binder. Null is allowed and arrives as null.
     */
    void registerSender(String engineId, GameCallback sender) throws RemoteException;

    /**
     * Code 10 is written as a string, an int and a string.
     */
    void updateStatus(String engineId, int status, String reason) throws RemoteException;

    /**
     * Code 11 sends four strings in parameter order.
     */
    void configure(String engineId, String key, String value, String extra) throws RemoteException;

    /**
     * Code 2 is written as four strings followed by a long.
     */
    void reportEvent(String engineId, String type, String name, String params, long ts) throws RemoteException;

    /**
     * Server side of the interface. Every method code casts this to pengine.GameEngineService, so only
     * that subclass can serve calls; any other subclass throws ClassCastException on the first
     * call.
     */
    abstract class GameServiceStub extends Binder implements GameEngineService {
        public static final int DESCRIPTOR = 0;
        private static final String DESCRIPTOR_STRING = "com.kwai.frog.game.engine.adapter.aidl.IGameEngineService";

        public GameServiceStub() {
            // Attaching makes queryLocalInterface on this binder return the object itself, so
            // same-process callers skip the transport.
            attachInterface(this, DESCRIPTOR_STRING);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each case verifies the token, reads the arguments in the proxy's order and calls the
            // service. It then writes the no-exception header that the proxy's readException
            // expects.
            switch (code) {
                // This descriptor query is answered without a token check.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR_STRING);
                    return true;
                case 1: {
                    // enforceInterface throws SecurityException when the token names a different
                    // interface, so no argument is read on a mismatch.
                    data.enforceInterface(DESCRIPTOR_STRING);
                    String _arg0;
                    _arg0 = data.readString();
                    // readStrongBinder returns null when the proxy was given a null sender.
                    IBinder binder = data.readStrongBinder();
                    GameCallback _arg1;
                    if (binder == null) {
                        _arg1 = null;
                    } else {
                        // Use the local object directly when the sender lives in this process
                        IInterface local = binder.queryLocalInterface("com.kwai.frog.game.engine.adapter.aidl.IMessageSender");
                        // A binder from another process has no local interface, so it is wrapped
                        // in a proxy that sends code-numbered transactions back to it.
                        _arg1 = local instanceof GameCallback ? (GameCallback) local : new GameCallback.MessageSenderStub.MessageSenderProxy(binder);
                    }
                    ((pengine.GameEngineService) this).registerSender(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }

                case 2: {
                    data.enforceInterface(DESCRIPTOR_STRING);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    String _arg2;
                    _arg2 = data.readString();
                    String _arg3;
                    _arg3 = data.readString();
                    long _arg4;
                    // The long is read last, matching the proxy's order of four strings and then a
                    // long.
                    _arg4 = data.readLong();
                    ((pengine.GameEngineService) this).reportEvent(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    return true;
                }

                case 3: {
                    data.enforceInterface(DESCRIPTOR_STRING);
                    String _arg0;
                    _arg0 = data.readString();
                    ((pengine.GameEngineService) this).stop(_arg0);
                    reply.writeNoException();
                    return true;
                }

                case 4: {
                    data.enforceInterface(DESCRIPTOR_STRING);
                    String _arg0;
                    _arg0 = data.readString();
                    ((pengine.GameEngineService) this).pause(_arg0);
                    reply.writeNoException();
                    return true;
                }

                case 5: {
                    data.enforceInterface(DESCRIPTOR_STRING);
                    String _arg0;
                    _arg0 = data.readString();
                    ((pengine.GameEngineService) this).destroy(_arg0);
                    reply.writeNoException();
                    return true;
                }

                case 6: {
                    data.enforceInterface(DESCRIPTOR_STRING);
                    String _arg0;
                    _arg0 = data.readString();
                    ((pengine.GameEngineService) this).resume(_arg0);
                    reply.writeNoException();
                    return true;
                }

                case 7: {
                    data.enforceInterface(DESCRIPTOR_STRING);
                    String _arg0;
                    _arg0 = data.readString();
                    ((pengine.GameEngineService) this).load(_arg0);
                    reply.writeNoException();
                    return true;
                }

                case 8: {
                    data.enforceInterface(DESCRIPTOR_STRING);
                    String _arg0;
                    _arg0 = data.readString();
                    // Handled on the service's handler thread, if one is set
                    pengine.GameEngineService service = (pengine.GameEngineService) this;
                    // The task is built with the service and the id as it arrived.
                    GameReadyTask task = new GameReadyTask(service, _arg0);
                    // When mainHandler is null, the task is built but never posted, and the caller
                    // still gets a normal reply.
                    Handler handler = service.mainHandler;
                    if (handler != null) {
                        handler.post(task);
                    }
                    // The header is written right after posting, before the task has run, so the
                    // caller learns nothing of its outcome.
                    reply.writeNoException();
                    return true;
                }

                case 9: {
                    data.enforceInterface(DESCRIPTOR_STRING);
                    String _arg0;
                    _arg0 = data.readString();
                    ((pengine.GameEngineService) this).close(_arg0);
                    reply.writeNoException();
                    return true;
                }

                case 10: {
                    data.enforceInterface(DESCRIPTOR_STRING);
                    String _arg0;
                    _arg0 = data.readString();
                    int _arg1;
                    // The int sits between the two strings, just as the proxy writes it.
                    _arg1 = data.readInt();
                    String _arg2;
                    _arg2 = data.readString();
                    ((pengine.GameEngineService) this).updateStatus(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }

                case 11: {
                    data.enforceInterface(DESCRIPTOR_STRING);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    String _arg2;
                    _arg2 = data.readString();
                    String _arg3;
                    _arg3 = data.readString();
                    ((pengine.GameEngineService) this).configure(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                }

                case 12: {
                    data.enforceInterface(DESCRIPTOR_STRING);
                    String _arg0;
                    _arg0 = data.readString();
                    boolean _result = ((pengine.GameEngineService) this).isReady(_arg0);
                    reply.writeNoException();
                    // The result goes out as 1 or 0, and the proxy reads any nonzero value as
                    // true.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }

            }
            // Codes not handled above fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            // The stub is itself the binder that clients hold.
            return this;
        }

        /**
         * Client-side proxy that forwards calls to a remote IGameEngineService binder.
         */
        public static class GameEngineProxy implements GameEngineService {
            /**
             * Every transaction targets this binder, and asBinder returns it.
             */
            public IBinder remote;

            public GameEngineProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void stop(String sourceId) throws RemoteException {
                // The pooled parcels go back in the finally block, including when transact throws
                // RemoteException.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // This token is what the stub's enforceInterface compares against its
                    // descriptor.
                    _data.writeInterfaceToken(DESCRIPTOR_STRING);
                    _data.writeString(sourceId);
                    // Flags 0 makes the call two-way, so it blocks until the stub has written its
                    // reply.
                    boolean _status = remote.transact(3, _data, _reply, 0);
                    if (!_status && GameServiceStub.DESCRIPTOR != 0) {
                        return;
                    }
                    // This rethrows locally any exception the stub recorded in the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void load(String sourceId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR_STRING);
                    _data.writeString(sourceId);
                    // Code 7 is the stub's load case.
                    boolean _status = remote.transact(7, _data, _reply, 0);
                    if (!_status && GameServiceStub.DESCRIPTOR != 0) {
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void close(String sourceId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR_STRING);
                    _data.writeString(sourceId);
                    // Code 9 is the stub's close case.
                    boolean _status = remote.transact(9, _data, _reply, 0);
                    if (!_status && GameServiceStub.DESCRIPTOR != 0) {
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void destroy(String sourceId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR_STRING);
                    _data.writeString(sourceId);
                    // Code 5 is the stub's destroy case.
                    boolean _status = remote.transact(5, _data, _reply, 0);
                    if (!_status && GameServiceStub.DESCRIPTOR != 0) {
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void resume(String sourceId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR_STRING);
                    _data.writeString(sourceId);
                    // Code 6 is the stub's resume case.
                    boolean _status = remote.transact(6, _data, _reply, 0);
                    if (!_status && GameServiceStub.DESCRIPTOR != 0) {
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void pause(String sourceId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR_STRING);
                    _data.writeString(sourceId);
                    // Code 4 is the stub's pause case.
                    boolean _status = remote.transact(4, _data, _reply, 0);
                    if (!_status && GameServiceStub.DESCRIPTOR != 0) {
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isReady(String sourceId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR_STRING);
                    _data.writeString(sourceId);
                    // Code 12 is the only code whose reply carries a boolean.
                    boolean _status = remote.transact(12, _data, _reply, 0);
                    if (!_status && GameServiceStub.DESCRIPTOR != 0) {
                        return false;
                    }
                    _reply.readException();
                    // The int is read after the exception header. For example, a reply int of 1
                    // returns true and 0 returns false.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void registerSender(String sourceId, GameCallback sender)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR_STRING);
                    _data.writeString(sourceId);
                    // Only the binder travels. A stub sends itself, and a MessageSenderProxy sends
                    // the remote binder it wraps, so a callback received from elsewhere can be
                    // passed on without a second wrapper.
                    _data.writeStrongBinder((((sender != null)) ? (sender.asBinder()) : (null)));
                    boolean _status = remote.transact(1, _data, _reply, 0);
                    if (!_status && GameServiceStub.DESCRIPTOR != 0) {
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void updateStatus(String sourceId, int status, String reason)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR_STRING);
                    _data.writeString(sourceId);
                    // The status int goes between the two strings, as the stub reads it for code
                    // 10.
                    _data.writeInt(status);
                    _data.writeString(reason);
                    boolean _status = remote.transact(10, _data, _reply, 0);
                    if (!_status && GameServiceStub.DESCRIPTOR != 0) {
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void configure(String sourceId, String jsonStr, String sendId, String sourceUri)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR_STRING);
                    _data.writeString(sourceId);
                    _data.writeString(jsonStr);
                    _data.writeString(sendId);
                    _data.writeString(sourceUri);
                    boolean _status = remote.transact(11, _data, _reply, 0);
                    if (!_status && GameServiceStub.DESCRIPTOR != 0) {
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void reportEvent(String sourceId, String type, String present, String jsonStr, long ts) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR_STRING);
                    _data.writeString(sourceId);
                    _data.writeString(type);
                    _data.writeString(present);
                    _data.writeString(jsonStr);
                    // The long is written last because code 2 on the stub reads it after the four
                    // strings.
                    _data.writeLong(ts);
                    boolean _status = remote.transact(2, _data, _reply, 0);
                    if (!_status && GameServiceStub.DESCRIPTOR != 0) {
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
