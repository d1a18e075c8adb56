/*
 * Hands a fixed list of Bundles across a Binder in chunks, so a caller can fetch a long list over
 * several transactions. The constructor takes an immutable snapshot of the list. Each transaction
 * with code 1 reads a start index from data and writes marked entries into the reply until the
 * list ends or the size cap is reached.
 */
package app.bundle;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class BundleListBinder
extends Binder {
    public static final int MAX_IPC_SIZE_BYTES;
    public final ImmutableList<Bundle> bundles;

    static {
        int sdkInt = androidx.media3.common.util.Util.SDK_INT;
        // From API 30 the platform's suggested IPC size is used; earlier versions use a fixed
        // 65536 bytes.
        MAX_IPC_SIZE_BYTES = sdkInt >= 30 ? IBinder.getSuggestedMaxIpcSizeBytes() : 65536;
    }

    public BundleListBinder(List<Bundle> list) {
        this.bundles = ImmutableList.copyOf(list);
    }

    // Writes bundles from the requested index until the reply is full; a trailing 2 means more remain.
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        // With no reply Parcel the call returns false and nothing is read or written.
        if (reply == null) {
            return false;
        }
        int size = this.bundles.size();
        int index = data.readInt();
        // The size is checked before each write, so the last Bundle written can take the reply
        // past the cap.
        while (index < size && reply.dataSize() < MAX_IPC_SIZE_BYTES) {
            // Each entry is preceded by 1 so the reader knows a Bundle follows.
            reply.writeInt(1);
            reply.writeBundle(this.bundles.get(index));
            ++index;
        }
        // 0 ends the list. With 5 bundles, a start index of 0 and the cap reached after 3 entries,
        // the reply holds 1,b0,1,b1,1,b2,2, and the next call should start at index 3.
        reply.writeInt(index < size ? 2 : 0);
        return true;
    }
}
