/*
 * Abstract binder base that implements IdsSupplier and declares a transaction code constant.
 */
package app.ids;

import android.os.Binder;

public abstract class IdsSupplierStub extends Binder implements IdsSupplier {
    public static final int TRANSACTION_GET_ID;

    static {
        TRANSACTION_GET_ID = 0x0;
    }
}
