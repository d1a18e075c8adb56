/*
 * Abstract Binder base for a local implementation of IStdId.
 */
package device.identifier.aidl;

import android.os.Binder;

public abstract class IStdIdStub extends Binder implements IStdId {
    public static final int transactionBase = 0;
}
