/*
 * Receives the outcome of an ad request: onSuccess with the AdResponse, or onError with an
 * AdResponse and the exception.
 */
package com.kwai.network.core;

public interface ResponseCallback {

    void onSuccess(AdResponse response);

    void onError(AdResponse request, Exception e);
}
