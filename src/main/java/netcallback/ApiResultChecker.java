/*
 * Checks each emitted item. Values that are not an ApiResponse pass unchanged. For an ApiResponse,
 * the result code, error message and body go to the config provider, and any result other than 1
 * becomes a thrown KwaiException.
 */
package netcallback;

import com.velbeno.retrofit.model.KwaiException;

import io.reactivex.functions.Consumer;

import app.network2.ApiConfig;
import network.ApiResponse;

public class ApiResultChecker implements Consumer<Object> {

    @Override
    public void accept(Object obj) throws KwaiException {
        if (!(obj instanceof ApiResponse)) {
            return;
        }
        Object apiResponse = obj;
        ApiConfig.configProvider.reportResult(((ApiResponse)apiResponse).result, ((ApiResponse)apiResponse).errorMessage, ((ApiResponse)apiResponse).body);
        // Reporting comes first, so failed results are reported before the exception is thrown.
        if (((ApiResponse) apiResponse).result != 1) {
            throw new KwaiException((ApiResponse) apiResponse);
        }
    }
}
