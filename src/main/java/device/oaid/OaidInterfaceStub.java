/*
 * Holds the base transaction code that the proxy adds its call offsets to.
 */
package device.oaid;

import android.os.Binder;

public abstract class OaidInterfaceStub extends Binder implements OaidInterface {
    public static final int DEFAULT_CODE = 0;
}
