/*
 * Maps each fetched Location into an observable of one item, so it can be used with flatMap.
 */
package fetch;

import android.location.Location;
import android.util.Pair;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Turns a fetched location into its (latitude, longitude) pair.
 */
public final class FetchResponseMapper implements Function<Location, ObservableSource<Pair<Double, Double>>> {

    @Override
    public ObservableSource<Pair<Double, Double>> apply(Location location) {
        // The pair puts latitude first and longitude second, both boxed as Double.
        return Observable.just(Pair.create(location.getLatitude(), location.getLongitude()));
    }
}
