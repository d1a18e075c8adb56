package x30;

import app.api.ApiServiceFactory;

import io.reactivex.Observable;

import network.ApiResponse;

import retrofit2.http.POST;

/**
 * The account endpoints the web bridges call, made once by the app's service factory.
 */
public final class ApiServices {

    private ApiServices() {
    }

    /** The user endpoints. */
    public interface UserApi {
        /**
         * Whether the session's login is still valid on the server; an expired one answers result
         * 109 (a KwaiException on the stream).
         */
        @POST("o/user/login/state")
        Observable<ApiResponse<Object>> checkLoginState();
    }

    public static final class Holder {
        public static final UserApi userApi = (UserApi) ApiServiceFactory.create(UserApi.class);

        private Holder() {
        }
    }
}
