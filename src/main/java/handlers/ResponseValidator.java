package handlers;

import io.reactivex.functions.Consumer;

import network.ApiResponse;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * An answer read from an HTTP error status is not an answer: it fails with the HttpException of
 * its status.
 */
public class ResponseValidator implements Consumer<Object> {

    @Override
    public void accept(Object answer) throws Exception {
        if (answer instanceof ApiResponse) {
            okhttp3.Response raw = ((ApiResponse<?>) answer).rawResponse;
            if (raw != null && !raw.isSuccessful()) {
                throw new HttpException(Response.error(raw.code(), okhttp3.ResponseBody.create(null, "")));
            }
        }
    }
}
