/*
 * Makes one ApiRequestParams per extractor, all sharing the single ProtoModel given here, so later
 * changes to that model show in every provider created.
 */
package app.sdk.params;

import apiparams.RequestParamsProvider;

import model.ProtoModel;

import paramsfactory.RequestParamsProviderFactory;

public final class BaseApiParamsFactory extends RequestParamsProviderFactory {
    public final ProtoModel baseApiParams;

    public BaseApiParamsFactory(ProtoModel baseApiParams) {
        this.baseApiParams = baseApiParams;
    }

    @Override
    public RequestParamsProvider create(CommonParamsAdapter extractor) {
        return new ApiRequestParams(extractor, this.baseApiParams);
    }
}
