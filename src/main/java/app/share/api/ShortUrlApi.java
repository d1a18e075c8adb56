package app.share.api;

import app.api.ApiServiceFactory;
import io.reactivex.Observable;
import network.ApiResponse;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import shortlink.ShortenUrlResponse;

/**
 * The backend's short-link service: turns a share url into a short link (and the description the
 * backend gives it). The service is built on first use.
 */
public final class ShortUrlApi {
    public static final ShortUrlApi INSTANCE = new ShortUrlApi();

    private ShortUrlService mService;

    private ShortUrlApi() {
    }

    /** @param extParams extra params the backend keeps with the link; "" for none */
    public Observable<ApiResponse<ShortenUrlResponse>> getShortUrl(String url, String extParams) {
        synchronized (this) {
            if (mService == null) {
                mService = (ShortUrlService) ApiServiceFactory.create(ShortUrlService.class);
            }
        }
        return mService.shortenUrl(url, extParams);
    }

    public interface ShortUrlService {
        @FormUrlEncoded
        @POST("o/share/shortLink")
        Observable<ApiResponse<ShortenUrlResponse>> shortenUrl(@Field("url") String url, @Field("extParams") String extParams);
    }
}
