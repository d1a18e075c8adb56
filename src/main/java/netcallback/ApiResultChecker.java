package netcallback;

import com.velbeno.retrofit.model.KwaiException;

import io.reactivex.functions.Consumer;

import app.network2.ApiConfig;
import app.response.ApiResponse;

/**
 * Lets anything that is not an ApiResponse pass. Every ApiResponse is reported first, then
 * rejected unless resultCode is 1.
 */
public class ApiResultChecker implements Consumer<Object> {

    @Override
    public void accept(Object obj) throws KwaiException {
        if (!(obj instanceof ApiResponse)) {
            return;
        }
        Object apiResponse = obj;
        ApiConfig.configProvider.reportResult(((ApiResponse)apiResponse).resultCode, ((ApiResponse)apiResponse).message, ((ApiResponse)apiResponse).data);
        if (((ApiResponse) apiResponse).resultCode != 1) {
            throw new KwaiException((ApiResponse) apiResponse);
        }
    }
}
