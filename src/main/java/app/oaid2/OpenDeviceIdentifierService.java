/*
 * Binder interface with one call returning the open device identifier string.
 */
package app.oaid2;

import android.os.IInterface;

public interface OpenDeviceIdentifierService  extends  IInterface{
    String getOpenId();

}
