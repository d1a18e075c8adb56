package params;

import hosts.HostType;

import router.Router;

/**
 * The parameters the Cronet stack reads from a request: the API host the router picks now.
 */
public class CronetParamsProvider {

    private final Router mRouter;

    public CronetParamsProvider(Router router) {
        mRouter = router;
    }

    /** The API host (with its port, if any) requests of the Cronet stack go to. */
    public String getApiHost() {
        return mRouter.getHost(HostType.API).host;
    }
}
