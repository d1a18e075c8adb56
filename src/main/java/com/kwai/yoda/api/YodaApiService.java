package com.kwai.yoda.api;

import app.hybrid.PackageList;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The web container's API on the app's backend: the offline packages to update, given the
 * packages the device holds (a JSON list of hyId and version).
 */
public interface YodaApiService {
    @FormUrlEncoded
    @POST("yoda/offline/packages")
    Observable<PackageList> getOfflinePackageUpdate(@Field("islpEnabled") boolean islpEnabled,
            @Field("forceUpdate") boolean forceUpdate, @Field("packageList") String packageList);
}
