package paramsfactory;

import apiparams.RequestParamsProvider;

import app.sdk.params.CommonParamsAdapter;

/**
 * Makes the params provider of one API from the app's common params.
 */
public abstract class RequestParamsProviderFactory {
    public abstract RequestParamsProvider create(CommonParamsAdapter params);
}
