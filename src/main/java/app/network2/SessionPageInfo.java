package app.network2;

import io.reactivex.Observable;

import retrofit2.Call;

/**
 * An extension of the API client: wraps the Observable of each call it adapts.
 */
public interface SessionPageInfo {

    Observable transform(Observable observable, Call<Object> call);
}
