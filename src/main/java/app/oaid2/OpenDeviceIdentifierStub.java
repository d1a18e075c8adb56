/*
 * Abstract Binder base for the open-id service, with DEFAULT_VALUE fixed at zero.
 */
package app.oaid2;

import android.os.Binder;

public abstract class OpenDeviceIdentifierStub extends Binder  implements  OpenDeviceIdentifierService{
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

}
