/*
 * Binder interface with one call that takes three strings and returns one string.
 */
package device.identifier.aidl;

import android.os.IInterface;

public interface IStdId extends IInterface {
    String getStdId(String packageName, String suffix, String uuid);
}
