/*
 * Tests Proxy2 against a local Binder acting as the advertising id service. One remote answers
 * transaction 1 with a fixed id and echoes the int sent with any other transaction. The other
 * writes a SecurityException into every reply.
 */
package ads.identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The advertising id is read over the binder, and a remote failure reaches the caller. */
@RunWith(RobolectricTestRunner.class)
public class Proxy2Test {
    private static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    @Test
    public void readsIdAndOptOutFromRemote() throws Exception {
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Throws unless the proxy wrote the descriptor token first, so each call is
                // checked for the right interface.
                data.enforceInterface(DESCRIPTOR);
                reply.writeNoException();
                if (code == 1) {
                    reply.writeString("ad-id-1");
                } else {
                    // Echoes the int the proxy wrote, so setOptOut(true) returning true depends on
                    // what the proxy sends and how it reads the reply.
                    reply.writeInt(data.readInt());
                }
                return true;
            }
        };
        Proxy2 proxy = new Proxy2(remote);
        assertEquals("ad-id-1", proxy.getId());
        assertTrue(proxy.setOptOut(true));
    }

    @Test
    public void remoteExceptionReachesCaller() throws Exception {
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // The reply carries the exception instead of a result; the test expects getId to
                // rethrow it with its message.
                reply.writeException(new SecurityException("no access"));
                return true;
            }
        };
        try {
            new Proxy2(remote).getId();
            fail();
        } catch (SecurityException expected) {
            assertEquals("no access", expected.getMessage());
        }
    }
}
