/*
 * Abstract Binder base for IIdentifierService that also holds the interface descriptor, decoded by
 * StringCodec when the class initializes.
 */
package device.identifier.aidl;

import android.os.Binder;

import codec.StringCodec;

public abstract class IdentifierServiceStub extends Binder implements IIdentifierService {
    public static final String DESCRIPTOR = StringCodec.decode("Y29tLmhleXRhcC5vcGVuaWQuSU9wZW5JRA==");
}
