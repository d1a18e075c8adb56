package com.kwai.network.core;

/**
 * The request of the SDK's config call.
 */
public class DefaultRequestBuilder extends ApiRequest {
}
