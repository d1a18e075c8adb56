// Stand-in for the maker's APM file uploader (com.kwai.performance.uploader.base, not served here): the upload host's token and file calls.
package com.kwai.performance.uploader.base;

import java.util.Map;

import app.uploadmodel.UploadResult;
import app.uploadmodel.UploadTokenResponse;
import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * A file goes up in two calls: a token for the file's description, then the file with the token.
 */
public interface UploadService {
    @FormUrlEncoded
    @POST("rest/log/file/token")
    Observable<UploadTokenResponse> getUploadToken(@FieldMap Map<String, Object> params);

    @Multipart
    @POST("rest/log/file/upload")
    Observable<UploadResult> commonFileUpload(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);
}
