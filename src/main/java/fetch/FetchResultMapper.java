package fetch;

import android.location.Location;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Drops a fetched location that holds no fix (0, 0); passes any other on.
 */
public final class FetchResultMapper implements Function<Location, ObservableSource<Location>> {

    @Override
    public ObservableSource<Location> apply(Location location) {
        if (location.getLatitude() == 0 && location.getLongitude() == 0) {
            return Observable.empty();
        }
        return Observable.just(location);
    }
}
