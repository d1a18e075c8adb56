package app.util4;

import java.util.Map;

import frog.api.FrogRequestParams;

/**
 * The common parameters every request of the app carries, as the request params build them.
 */
public final class CommonParamsHelper {
    private CommonParamsHelper() {
    }

    public static Map<String, String> buildCommonParams() {
        return new FrogRequestParams().buildCommonParams();
    }
}
