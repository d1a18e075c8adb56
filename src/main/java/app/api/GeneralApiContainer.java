package app.api;

import app.response.ContentReferenceInfo;
import app.splitinstall.AppUtils2;

import io.reactivex.Observable;

import network.ApiResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Holds the backend's general service, which resolves what a short link of the app points at.
 */
public final class GeneralApiContainer {

    /** The general backend calls. */
    public interface GeneralApiService {
        /** What the short link with this id points at, for the given kind of link (e.g. "miniGame"). */
        @FormUrlEncoded
        @POST("/rest/o/share/shortLink/info")
        Observable<ApiResponse<ContentReferenceInfo>> getMsgByShortId(@Field("bizType") String bizType,
                @Field("shortId") String shortId);
    }

    public static final GeneralApiService api = AppUtils2.createService(GeneralApiService.class);

    private GeneralApiContainer() {
    }
}
