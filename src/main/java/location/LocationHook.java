package location;

import android.content.Context;

import locationapi.LocationRecord;
import event.LogEvent;

/**
 * What the location module asks of the app: the stored last location, the permission check and
 * where its events and errors go.
 */
public interface LocationHook {
    LocationRecord getLastLocation();

    void saveLastLocation(LocationRecord locationRecord);

    boolean checkPermission(Context context, String permission);

    void reportEvent(LogEvent clientStats);

    void logError(String message, Throwable throwable);
}
