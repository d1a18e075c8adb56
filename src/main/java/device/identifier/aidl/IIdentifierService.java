/*
 * Binder interface whose single call turns three strings into a string result.
 */
package device.identifier.aidl;

import android.os.IInterface;

public interface IIdentifierService extends IInterface {
    String getIdentifier(String packageName, String appId, String sign);
}
